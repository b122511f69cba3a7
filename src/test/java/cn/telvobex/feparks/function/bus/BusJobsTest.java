package cn.telvobex.feparks.function.bus;

import static cn.telvobex.testsupport.Screens.USER;
import static cn.telvobex.testsupport.Screens.adapterOf;
import static cn.telvobex.testsupport.Screens.listOf;
import static cn.telvobex.testsupport.Screens.login;
import static cn.telvobex.testsupport.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.telvobex.feparks.function.bus.adapter.BusLineAdapter;
import cn.telvobex.feparks.function.bus.adapter.BusTicketAdapter;
import cn.telvobex.feparks.function.bus.adapter.TicketSelectAdapter;
import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.testsupport.TestApp;

/**
 * J28, J30-J32, J34-J36: bus lines, my tickets with the ticket's QR, a refund, the older ticket screens. (J29's booking calendar
 * can't draw a sellable day: its colours are blank literals, hidden.md.)
 */
@RunWith(RobolectricTestRunner.class)
public class BusJobsTest {
    private static final String LINES = "\"busLine\":["
            + "{\"id\":\"1\",\"line_name\":\"Line A\",\"open_type\":\"0\",\"bcList\":[{\"id\":\"11\",\"line_id\":\"1\",\"bc_name\":\"08:00\",\"is_free\":\"1\"}]},"
            + "{\"id\":\"2\",\"line_name\":\"Line B\",\"open_type\":\"0\",\"bcList\":[]}]";

    @Test
    public void linesShowFromTheBusEntry() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "]," + LINES + "}");
        login();
        BusLineAdapter lines = adapterOf(open("41"), BusLineAdapter.class);
        TestApp.waitUntil(() -> lines.getDataCount() == 2);
        assertEquals("Line A", lines.getItem(0).getLine_name());
        assertEquals("Line B", lines.getItem(1).getLine_name());
    }

    @Test
    public void myTicketShowsItsQrAndIsRefunded() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "]," + LINES + ",\"busTicket\":[{\"id\":\"31\",\"userid\":\"7\",\"status\":\"0\","
                + "\"is_free\":\"1\",\"bc_id\":\"11\",\"line_id\":\"1\",\"start_site\":\"North\",\"end_site\":\"South\",\"qrcode\":\"T31\"}]}");
        login();
        MyTicketTabMainActivity tickets = (MyTicketTabMainActivity) open("71");
        BusTicketAdapter mine = adapterOf(tickets, BusTicketAdapter.class);
        TestApp.waitUntil(() -> mine.getDataCount() == 1);

        BusTicketAdapter.TicketViewHolder row = (BusTicketAdapter.TicketViewHolder) listOf(tickets, BusTicketAdapter.class).findViewHolderForAdapterPosition(1);
        row.binding.statusLabel.performClick();
        assertEquals(ShowTicketQRMainActivity.class.getName(), shadowOf(tickets).getNextStartedActivity().getComponent().getClassName());

        // more actions: refund, then the first preset reason; the list reloads with the ticket refunded
        row.binding.container.performClick();
        clickItem(0);
        clickItem(0);
        TestApp.waitUntil(() -> "2".equals(mine.getItem(0).getStatus()));
    }

    @Test
    public void routeProposalNeedsADayAndIsSent() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "]}");
        login();
        BusSuggestActivity suggest = Robolectric.buildActivity(BusSuggestActivity.class,
                BusSuggestActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        suggest.binding.startSiteName.setText("North gate");
        suggest.binding.endSiteName.setText("Metro");
        suggest.binding.enterpriseName.setText("Acme");
        suggest.binding.sendLayout.performClick();
        assertEquals("请选择乘车日期", ShadowToast.getTextOfLatestToast());

        suggest.binding.mondayBox.setChecked(true);
        suggest.binding.sendLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitUntil(suggest::isFinishing);
    }

    @Test
    public void olderTicketScreensOpenWithTheirData() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "]," + LINES + ",\"busTicket\":[{\"id\":\"32\",\"userid\":\"7\",\"status\":\"0\",\"line_id\":\"1\"}]}");
        login();
        Context app = RuntimeEnvironment.getApplication();
        MyTicketListActivity orders = Robolectric.buildActivity(MyTicketListActivity.class, new Intent(app, MyTicketListActivity.class)).setup().get();
        BusTicketAdapter orderList = adapterOf(orders, BusTicketAdapter.class);
        TestApp.waitUntil(() -> orderList.getDataCount() == 1);

        TicketDetailActivity order = Robolectric.buildActivity(TicketDetailActivity.class, new Intent(app, TicketDetailActivity.class).putExtra("PARAM", "32")).setup().get();
        TicketSelectAdapter tickets = adapterOf(order, TicketSelectAdapter.class);
        TestApp.waitUntil(() -> tickets.getDataCount() == 1);

        BusLineVO line = new Gson().fromJson("{\"id\":\"1\",\"line_name\":\"Line A\"}", BusLineVO.class);
        Robolectric.buildActivity(BusLineTimetableActivity.class, new Intent(app, BusLineTimetableActivity.class).putExtra("PARAM", line)).setup();
    }

    private static void clickItem(int index) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, index, index);
        TestApp.waitUntil(() -> true);
    }
}

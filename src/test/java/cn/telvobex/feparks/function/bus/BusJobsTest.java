/*
 * Walks the bus screens under Robolectric against StubServer, seeded fresh in each test: the line
 * list, booking a flight up to the order screen, my tickets with their QR and a refund, the member
 * pass QR refreshed on a timer and checked in by a scanned code, the live map, a route proposal,
 * and older ticket screens. LINES supplies two lines to most tests: one with a single flight and
 * two stops, and one with no flights. Screens helpers find adapters and lists inside an activity
 * and start activities from the intents Robolectric recorded, while TestApp.waitUntil waits for
 * asynchronous loads. Two tests read drawn QR bitmaps back through ZXing.
 */
package cn.telvobex.feparks.function.bus;

import static cn.telvobex.testsupport.Screens.USER;
import static cn.telvobex.testsupport.Screens.adapterOf;
import static cn.telvobex.testsupport.Screens.listOf;
import static cn.telvobex.testsupport.Screens.login;
import static cn.telvobex.testsupport.Screens.open;
import static cn.telvobex.testsupport.Screens.start;
import static cn.telvobex.testsupport.Screens.tap;
import static cn.telvobex.testsupport.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.bus.adapter.BusFlightAdapter;
import cn.telvobex.feparks.function.bus.adapter.BusLineAdapter;
import cn.telvobex.feparks.function.bus.adapter.BusSiteListAdapter;
import cn.telvobex.feparks.function.bus.adapter.BusTicketAdapter;
import cn.telvobex.feparks.function.bus.adapter.TicketSelectAdapter;
import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.testsupport.TestApp;

/**
 * J28-J36: bus lines, booking up to the order screen, my tickets with the ticket's QR, a refund, the member pass QR and
 * self check-in, the live map, the older ticket screens. (J29's month calendar can't draw a day: TicketCalendarAdapter's colours are blank literals, hidden.md; so the
 * buy button, set up after the calendar, is never reached.)
 */
@RunWith(RobolectricTestRunner.class)
public class BusJobsTest {
    /**
     * A JSON fragment spliced after the user entry: Line A has flight 11 (is_free "1") and stops
     * North (101) and South (102), while Line B has an empty flight list.
     */
    private static final String LINES = "\"busLine\":["
            + "{\"id\":\"1\",\"line_name\":\"Line A\",\"open_type\":\"0\",\"bcList\":[{\"id\":\"11\",\"line_id\":\"1\",\"bc_name\":\"08:00\",\"is_free\":\"1\"}],"
            + "\"siteList\":[{\"id\":\"101\",\"site_name\":\"North\"},{\"id\":\"102\",\"site_name\":\"South\"}]},"
            + "{\"id\":\"2\",\"line_name\":\"Line B\",\"open_type\":\"0\",\"bcList\":[]}]";

    /**
     * Native graphics mode makes drawing produce real pixels, which the contrast check on the back
     * arrow measures.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void linesShowFromTheBusEntry() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "]," + LINES + "}");
        login(USER);
        Activity main = open("41");
        BusLineAdapter lines = adapterOf(main, BusLineAdapter.class);
        // Waiting for both lines ensures the list has bound its rows before they are inspected.
        TestApp.waitUntil(() -> lines.getDataCount() == 2);
        assertEquals("Line A", lines.getItem(0).getLine_name());
        assertEquals("Line B", lines.getItem(1).getLine_name());
        // the white back arrow stands on the teal header (1.6), not on the light page (1.05)
        assertTrue(Screens.backArrowContrast(main.findViewById(R.id.back_arrow)) > 1.5);
    }

    @Test
    public void bookingAFlightPicksStopsAndOpensTheOrderScreen() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "]," + LINES + "}");
        login(USER);
        Activity main = open("41");
        BusLineAdapter lines = adapterOf(main, BusLineAdapter.class);
        TestApp.waitUntil(() -> lines.getDataCount() == 2);
        // Adapter position 1 is Line A's row, whose flight list holds the 08:00 flight tapped
        // next.
        BusLineAdapter.LineViewHolder line = (BusLineAdapter.LineViewHolder) listOf(main, BusLineAdapter.class).findViewHolderForAdapterPosition(1);
        line.binding.flightListView.getChildAt(0).performClick();
        // Tapping a flight before stops are picked shows this toast and brings up the timetable
        // dialog.
        assertEquals("请选择上下车地点", ShadowToast.getTextOfLatestToast());

        // the timetable dialog lists the line's stops; the first tap picks the start, the second the end
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ListView stops = ShadowDialog.getLatestDialog().findViewById(R.id.site_list_view);
        TestApp.waitUntil(() -> stops.getAdapter() != null && stops.getAdapter().getCount() == 2);
        // getView builds a fresh row and clicks it, which relies on the row's own click listener
        // rather than the ListView's item-click path.
        stops.getAdapter().getView(0, null, stops).performClick();
        stops.getAdapter().getView(1, null, stops).performClick();
        // no day on sale: the order screen says so
        Activity order = start(shadowOf(main).getNextStartedActivity());
        // No sale days exist in the data, so the order screen shows its no-ticket text while
        // keeping the chosen start stop.
        TestApp.waitUntil(() -> withText(order.getWindow().getDecorView(), "暂无车票") != null);
        assertEquals("North", ((TextView) order.findViewById(R.id.start_site)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myTicketShowsItsQrAndIsRefunded() throws Exception {
        // One unrefunded ticket (status "0") for user 7, carrying its own QR payload "T31".
        TestApp.startServer("{\"user\":[" + USER + "]," + LINES + ",\"busTicket\":[{\"id\":\"31\",\"userid\":\"7\",\"status\":\"0\","
                + "\"is_free\":\"1\",\"bc_id\":\"11\",\"line_id\":\"1\",\"start_site\":\"North\",\"end_site\":\"South\",\"qrcode\":\"T31\"}]}");
        login(USER);
        MyTicketTabMainActivity tickets = (MyTicketTabMainActivity) open("71");
        BusTicketAdapter mine = adapterOf(tickets, BusTicketAdapter.class);
        TestApp.waitUntil(() -> mine.getDataCount() == 1);
        assertFalse(Screens.unseen(tickets).toString().contains("TextView draws nothing")); // the row's map and QR labels show

        BusTicketAdapter.TicketViewHolder row = (BusTicketAdapter.TicketViewHolder) listOf(tickets, BusTicketAdapter.class).findViewHolderForAdapterPosition(1);
        // Tapping the status label starts the ticket's QR screen, which is built from the recorded
        // intent.
        row.binding.statusLabel.performClick();
        ImageView qr = start(shadowOf(tickets).getNextStartedActivity()).findViewById(R.id.ticket_qr_image);
        TestApp.waitUntil(() -> qr.getDrawable() != null);

        // more actions: refund, then the first preset reason; the list reloads with the ticket refunded
        row.binding.container.performClick();
        clickItem(0);
        clickItem(0);
        // After the refund, the list reloads and the same ticket comes back with status "2".
        TestApp.waitUntil(() -> "2".equals(mine.getItem(0).getStatus()));
    }

    @Test
    public void memberPassQrIsRefreshedAndAScannedBusCodeChecksItIn() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Any timer scheduled on the computation scheduler now advances only through
        // clock.advanceTimeBy, so the pass's refresh can be fired without waiting; the handler
        // must be set before the pass screen starts.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            TestApp.startServer("{\"user\":[" + USER + "],\"busLine\":[{\"id\":\"1\",\"line_name\":\"Line A\",\"open_type\":\"0\","
                    + "\"bcList\":[{\"id\":\"12\",\"line_id\":\"1\",\"bc_name\":\"09:00\",\"is_free\":\"2\"}]}],"
                    + "\"CreateFreeQrcodeResponse\":{\"valid_time\":\"60\"}}");
            login(USER);
            Activity main = open("41");
            BusLineAdapter lines = adapterOf(main, BusLineAdapter.class);
            TestApp.waitUntil(() -> lines.getDataCount() == 1);
            BusLineAdapter.LineViewHolder line = (BusLineAdapter.LineViewHolder) listOf(main, BusLineAdapter.class).findViewHolderForAdapterPosition(1);
            ((BusFlightAdapter.FlightViewHolder) line.binding.flightListView.getChildAt(0).getTag()).binding.noOrderIcon.performClick();
            Activity pass = start(shadowOf(main).getNextStartedActivity());
            ImageView qr = pass.findViewById(R.id.ticket_qr_image);
            TestApp.waitUntil(() -> qr.getDrawable() != null);
            String first = decode(qr);
            assertTrue(first, first.startsWith("BUS12-7-"));
            // The tip reflects the valid_time of 60 returned by CreateFreeQrcodeResponse.
            assertEquals("1分钟后自动刷新", ((TextView) pass.findViewById(R.id.refresh_tip)).getText().toString());

            // a minute on, the pass asks the server again and draws the new code
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            // The refresh is detected by decoding the new bitmap and comparing its text with the
            // first code.
            TestApp.waitUntil(() -> !first.equals(decode(qr)));

            // the scanner hands the bus code back; the check succeeds and the pass closes
            pass.findViewById(R.id.scan_btn).performClick();
            ShadowActivity.IntentForResult scan = shadowOf(pass).getNextStartedActivityForResult();
            // The scanner is created with the "libzxing.scan" extra set, and whatever result it
            // sets is fed back to the pass through receiveResult, as if a scan had returned.
            Activity scanner = Robolectric.buildActivity(CaptureActivity.class, scan.intent.putExtra("libzxing.scan", "BUS-DEVICE-9")).create().get();
            shadowOf(pass).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
            // peek leaves the intent in place so the next line can take it.
            TestApp.waitUntil(() -> shadowOf(pass).peekNextStartedActivity() != null);
            Activity result = start(shadowOf(pass).getNextStartedActivity());
            // The result screen is checked by the resource id its image was created from.
            assertEquals(R.drawable.bus_check_success, shadowOf(((ImageView) result.findViewById(R.id.result_img)).getDrawable()).getCreatedFromResId());
            TestApp.waitUntil(pass::isFinishing);
        } finally {
            // The reset runs even when an assertion fails, so later tests get the default
            // schedulers back.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void liveMapOfMyTicketLoadsItsPageAndReloadsOnReturn() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "]," + LINES + ",\"busTicket\":[{\"id\":\"33\",\"userid\":\"7\",\"status\":\"0\","
                + "\"bc_id\":\"11\",\"line_id\":\"1\",\"map_location_url\":\"http://127.0.0.1/map/11\"}]}");
        login(USER);
        Activity tickets = open("71");
        BusTicketAdapter mine = adapterOf(tickets, BusTicketAdapter.class);
        TestApp.waitUntil(() -> mine.getDataCount() == 1);
        BusTicketAdapter.TicketViewHolder row = (BusTicketAdapter.TicketViewHolder) listOf(tickets, BusTicketAdapter.class).findViewHolderForAdapterPosition(1);
        assertEquals("实时地图", row.binding.locationLabel.getText().toString());
        row.binding.locationLabel.performClick();

        // setup() runs create, start and resume, so the WebView has loaded its URL before it is
        // inspected.
        ActivityController<RealLocationByMapActivity> map = Robolectric.buildActivity(RealLocationByMapActivity.class,
                shadowOf(tickets).getNextStartedActivity()).setup();
        ShadowWebView page = shadowOf((WebView) map.get().findViewById(R.id.webview));
        assertEquals("http://127.0.0.1/map/11", page.getLastLoadedUrl());
        // The first load does not count as a reload; one pause and resume cycle adds exactly one.
        assertEquals(0, page.getReloadInvocations());
        map.pause().resume();
        assertEquals(1, page.getReloadInvocations());
    }

    @Test
    public void routeProposalNeedsADayAndIsSent() throws Exception {
        // Only the user is seeded, since sending a proposal needs no line data.
        TestApp.startServer("{\"user\":[" + USER + "]}");
        login(USER);
        BusSuggestActivity suggest = Robolectric.buildActivity(BusSuggestActivity.class,
                BusSuggestActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        suggest.binding.startSiteName.setText("North gate");
        suggest.binding.endSiteName.setText("Metro");
        suggest.binding.enterpriseName.setText("Acme");
        tap(suggest.binding.sendLayout);
        // Sending with no day checked is refused with a toast and sends nothing.
        assertEquals("请选择乘车日期", ShadowToast.getTextOfLatestToast());

        suggest.binding.mondayBox.setChecked(true);
        tap(suggest.binding.sendLayout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitUntil(suggest::isFinishing);
    }

    /** J35 + J36 + J34: the older order list opens an order's timetable; the older ticket list changes a ticket; the line's stops. */
    @Test
    public void olderTicketScreensOpenWithTheirData() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "]," + LINES + ",\"busTicket\":[{\"id\":\"32\",\"userid\":\"7\",\"status\":\"0\",\"line_id\":\"1\","
                + "\"bc_id\":\"11\",\"start_site\":\"North\"}]}");
        login(USER);
        Context app = RuntimeEnvironment.getApplication();
        // This older list is built from a plain intent rather than through a function id.
        MyTicketListActivity orders = Robolectric.buildActivity(MyTicketListActivity.class, new Intent(app, MyTicketListActivity.class)).setup().get();
        BusTicketAdapter orderList = adapterOf(orders, BusTicketAdapter.class);
        TestApp.waitUntil(() -> orderList.getDataCount() == 1);
        // tapping an order opens its line's timetable with the stops
        ((BusTicketAdapter.TicketViewHolder) listOf(orders, BusTicketAdapter.class).findViewHolderForAdapterPosition(1)).binding.locationLabel.performClick();
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ListView orderStops = ShadowDialog.getLatestDialog().findViewById(R.id.site_list_view);
        TestApp.waitUntil(() -> orderStops.getAdapter() != null && orderStops.getAdapter().getCount() == 2);

        // The ticket id "32" is passed under the "PARAM" key.
        TicketDetailActivity order = Robolectric.buildActivity(TicketDetailActivity.class, new Intent(app, TicketDetailActivity.class).putExtra("PARAM", "32")).setup().get();
        TicketSelectAdapter tickets = adapterOf(order, TicketSelectAdapter.class);
        TestApp.waitUntil(() -> tickets.getDataCount() == 1);
        // one ticket selected, "change" opens the change screen for it and its flight
        ((TicketSelectAdapter.TicketSelectViewHolder) listOf(order, TicketSelectAdapter.class).findViewHolderForAdapterPosition(1)).binding.rootLayout.performClick();
        order.findViewById(R.id.change_btn).performClick();
        Intent change = shadowOf(order).getNextStartedActivity();
        assertEquals(BusOrderMainActivity.class.getName(), change.getComponent().getClassName());
        // The change intent carries the selected ticket as a parcelable under "PARAM_9", keeping
        // its flight id 11.
        assertEquals("11", change.<cn.telvobex.feparks.model.vo.bus.BusTicketVO>getParcelableExtra("PARAM_9").getBc_id());
        assertEquals("North", ((TextView) start(change).findViewById(R.id.start_site)).getText().toString());

        // Gson builds a line with only its id and name; the two stops come from the server, as the
        // wait below shows.
        BusLineVO line = new Gson().fromJson("{\"id\":\"1\",\"line_name\":\"Line A\"}", BusLineVO.class);
        BusLineTimetableActivity timetable = Robolectric.buildActivity(BusLineTimetableActivity.class, new Intent(app, BusLineTimetableActivity.class).putExtra("PARAM", line)).setup().get();
        BusSiteListAdapter stops = adapterOf(timetable, BusSiteListAdapter.class);
        TestApp.waitUntil(() -> stops.getDataCount() == 2);
    }

    /** The text of the QR code the image shows. */
    private static String decode(ImageView image) {
        // The cast assumes the screen set a BitmapDrawable; all pixels are then copied row by row
        // into one ARGB array.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // The PURE_BARCODE hint tells ZXing that the image holds only an unrotated code, which
            // fits a generated bitmap.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            // A code that cannot be read becomes an AssertionError carrying ZXing's exception.
            throw new AssertionError(e);
        }
    }

    private static void clickItem(int index) {
        // Acts on the most recent dialog, so each call clicks the list that the previous step
        // opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A null view is passed, with the index used as both position and id.
        dialog.getListView().performItemClick(null, index, index);
        TestApp.waitUntil(() -> true);
    }
}

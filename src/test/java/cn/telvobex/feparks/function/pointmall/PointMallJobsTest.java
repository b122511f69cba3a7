/*
 * Drives the points mall end to end under Robolectric: each test starts the server with its own
 * JSON, logs in as the USER record, opens the mall and follows the flow by taking each screen's
 * next started activity. The shared DATA gives user 7 a balance of 120 points, a check-in bonus of
 * 5 and two goods, and the numbers asserted later are derived from these. The server is stopped
 * after every test.
 */
package cn.telvobex.feparks.function.pointmall;

import static cn.telvobex.testsupport.Screens.binding;
import static cn.telvobex.testsupport.Screens.find;
import static cn.telvobex.testsupport.Screens.login;
import static cn.telvobex.testsupport.Screens.next;
import static cn.telvobex.testsupport.Screens.open;
import static cn.telvobex.testsupport.Screens.rows;
import static cn.telvobex.testsupport.Screens.tap;
import static cn.telvobex.testsupport.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AddressItemBinding;
import cn.telvobex.feparks.databinding.GoodsDetailBinding;
import cn.telvobex.feparks.databinding.HomePageBinding;
import cn.telvobex.feparks.databinding.PointMallOrderDetailBinding;
import cn.telvobex.feparks.databinding.PointMallPayBinding;
import cn.telvobex.feparks.function.setting.AddressListActivity;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.testsupport.TestApp;
import stubserver.StubServer;

/** J71-J76: the points mall, reached by function id "19", against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PointMallJobsTest {
    /** The stand-in server's user these tests log in as, open for more fields. */
    private static final String USER = "{\"id\": \"7\", \"username\": \"13800000000\", \"password\": \"pw\", \"nickname\": \"Acme\"";
    /**
     * DATA closes USER's open object itself by adding the integral field, while login receives
     * USER + "}". Cup costs 50 points and Pen 20; only Cup carries a stock_num.
     */
    private static final String DATA = "{\"user\": [" + USER + ", \"integral\": \"120\"}],"
            + "\"pointmall\": {\"sign_score\": \"5\"},"
            + "\"pointGoods\": [{\"id\": \"g1\", \"title\": \"Cup\", \"sumIntegral\": \"50\", \"needPrice\": \"0\", \"goods_num\": \"9\", \"stock_num\": \"9\", \"consum_type\": \"1\", \"exchange_type\": \"0\"},"
            + " {\"id\": \"g2\", \"title\": \"Pen\", \"sumIntegral\": \"20\", \"needPrice\": \"0\", \"goods_num\": \"9\", \"consum_type\": \"1\", \"exchange_type\": \"1\"}]}";

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * The binding is looked up on every call from whatever view is child 0 at that moment. That
     * child is the header only while the list sits at its top.
     */
    private static HomePageBinding header(MallMainActivity mall) {
        return DataBindingUtil.getBinding(mall.getRecyclerView().getListView().getChildAt(0));
    }

    /**
     * Checks the balance of 120 from DATA, then that checking in raises it to 125 (120 plus
     * sign_score 5), then that the points history has one row.
     */
    @Test
    public void browseCheckInAndPointsHistory() throws Exception {
        TestApp.startServer(DATA);
        login(USER + "}");
        MallMainActivity mall = (MallMainActivity) open("19");
        TestApp.waitUntil(() -> rows(mall) == 2);
        assertEquals("120", header(mall).pointsView.getText().toString());

        header(mall).checkInImg.performClick();
        // Runs the transaction the click committed, so the "dialog" fragment exists before
        // findFragmentByTag looks for it; otherwise the lookup returns null.
        mall.getFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) mall.getFragmentManager().findFragmentByTag("dialog");
        TextView take = dialog.getDialog().findViewById(R.id.take_btn);
        TestApp.waitUntil(() -> "确定".equals(take.getText().toString()));
        take.performClick();
        TestApp.waitUntil(() -> "125".equals(header(mall).pointsTextView.getText().toString()));

        header(mall).pointListBtn.performClick();
        RecordListActivity records = next(mall);
        TestApp.waitUntil(() -> rows(records) == 1);
    }

    /** J73-J75: the goods detail offers the user's points; the exchange shows under my orders with its goods and takes the points off. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void exchangeGoodsShowsUnderMyOrders() throws Exception {
        TestApp.startServer(DATA);
        login(USER + "}");
        MallMainActivity mall = (MallMainActivity) open("19");
        TestApp.waitUntil(() -> rows(mall) == 2);
        tap(Screens.withText(mall.getWindow().getDecorView(), "Cup"));

        GoodsDetailActivity detail = next(mall);
        GoodsDetailBinding goods = binding(detail);
        // The confirm button is tapped only after the loading mask is gone.
        TestApp.waitUntil(() -> goods.loadingMaskView.getVisibility() == View.GONE);
        tap(goods.okBtn);
        // Runs the pending transaction so the pay fragment is in android.R.id.content before
        // findFragmentById reads it.
        detail.getFragmentManager().executePendingTransactions();
        PointMallPayBinding choose = DataBindingUtil.getBinding(detail.getFragmentManager().findFragmentById(android.R.id.content).getView());
        // The 120 is DATA's integral for user 7.
        assertEquals("当前可用积分:120", choose.remainingTipTv.getText().toString());
        Screens.assertBottomPanel(choose.panelLayout);
        tap(choose.buyBtn);
        OrderDetailActivity order = next(detail);
        PointMallOrderDetailBinding orderView = binding(order);
        tap(orderView.hintTv);

        // Tapping the hint finishes the order screen, and the orders list is the activity it
        // started.
        TestApp.waitUntil(order::isFinishing);
        MyOrderMainActivity orders = next(order);
        TestApp.waitUntil(() -> rows(orders) == 1);
        String row = texts(Screens.row(find(orders.getWindow().getDecorView(), RecyclerView.class), 1).itemView);
        // 50 is Cup's sumIntegral from DATA.
        assertTrue(row, row.contains("Cup") && row.contains("50积分"));
        // the order of goods used in the park shows its code to show there
        tap(Screens.row(find(orders.getWindow().getDecorView(), RecyclerView.class), 1).itemView);
        OrderDetailActivity bought = next(orders);
        // An empty list from Screens.unseen means it reported no views on the bought order's
        // screen.
        assertEquals("[]", Screens.unseen(bought).toString());

        MallMainActivity again = (MallMainActivity) open("19");
        TestApp.waitUntil(() -> rows(again) == 2);
        // 70 is the starting 120 minus Cup's 50, so the exchange took the points off.
        assertEquals("70", header(again).pointsView.getText().toString());
    }

    /** J126: an address tapped in the list the exchange opened for a result shows on the exchange. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addressChosenInListShowsInExchange() throws Exception {
        // Mug costs 0 points and has consum_type "2", where Cup has "1". User 7 has two addresses,
        // and Ann is the default.
        TestApp.startServer("{\"user\": [" + USER + ", \"integral\": \"120\"}], \"pointmall\": {\"sign_score\": \"5\"}, \"pointGoods\": [{\"id\": \"g3\", \"title\": \"Mug\", \"sumIntegral\": \"0\","
                + " \"needPrice\": \"0\", \"goods_num\": \"9\", \"stock_num\": \"9\", \"consum_type\": \"2\", \"exchange_type\": \"0\"}],"
                + " \"address\": [{\"userid\": \"7\", \"true_name\": \"Ann\", \"is_default\": \"1\"}, {\"userid\": \"7\", \"true_name\": \"Bob\"}]}");
        login(USER + "}");
        MallMainActivity mall = (MallMainActivity) open("19");
        TestApp.waitUntil(() -> rows(mall) == 2);
        tap(Screens.withText(mall.getWindow().getDecorView(), "Mug"));
        GoodsDetailActivity detail = next(mall);
        TestApp.waitUntil(() -> ((GoodsDetailBinding) binding(detail)).loadingMaskView.getVisibility() == View.GONE);
        // Calls the detail's confirm callback directly, without going through the pay panel the
        // previous test tapped.
        detail.onConfirm(0, 1);
        OrderDetailActivity order = next(detail);
        PointMallOrderDetailBinding orderView = binding(order);
        // Before any choice is made, the order shows the default address, Ann.
        TestApp.waitUntil(() -> orderView.receiverNameTv.getText().toString().contains("Ann"));
        assertEquals("[]", Screens.unseen(order).toString());

        tap(orderView.receiverNameTv);
        Intent pick = shadowOf(order).getNextStartedActivity();
        // The list is built from the exact intent the order started, so its result can be handed
        // back to the order below.
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        TestApp.waitUntil(() -> rows(list) == 2);
        RecyclerView rowsView = find(list.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < rowsView.getChildCount(); i++) {
            // DataBindingUtil.getBinding returns null for a child without a binding, so those
            // children are skipped.
            AddressItemBinding row = DataBindingUtil.getBinding(rowsView.getChildAt(i));
            if (row != null && row.nameText.getText().toString().contains("Bob")) {
                tap(row.nameText);
            }
        }
        assertTrue(list.isFinishing());
        // Delivers the list's result code and intent to the order as the answer to its request.
        shadowOf(order).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Idles the main looper so work posted while handling the result runs before the name is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(orderView.receiverNameTv.getText().toString().contains("Bob"));
    }
}

/*
 * Exercises the one-yuan rush-buy screens against StubServer. Each test starts the server with
 * DATA, either directly or through home() or buyPanel(), and only then logs in as USER, so the
 * login has a server to answer it. It then opens function "15", or routes to goods g1, and drives
 * the screens with taps and waits. stopServer runs after every test, so each test begins with a
 * fresh server.
 */
package cn.telvobex.feparks.function.rushbuy;

import static cn.telvobex.testsupport.Screens.binding;
import static cn.telvobex.testsupport.Screens.login;
import static cn.telvobex.testsupport.Screens.next;
import static cn.telvobex.testsupport.Screens.open;
import static cn.telvobex.testsupport.Screens.rows;
import static cn.telvobex.testsupport.Screens.start;
import static cn.telvobex.testsupport.Screens.texts;
import static cn.telvobex.testsupport.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CountSelectorPayBinding;
import cn.telvobex.feparks.databinding.MyWinningDetailBinding;
import cn.telvobex.feparks.function.rushbuy.dialogs.BuyCountFragment;
import cn.telvobex.feparks.databinding.OneYuanHomePageBinding;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.testsupport.TestApp;
import cn.telvobex.zsmk.wxapi.WXPayEntryActivity;
import stubserver.StubServer;

/** J99-J105: one-yuan rush-buy, reached by function id "15", against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RushBuyJobsTest {
    /** The stand-in server's user these tests log in as, open for more fields. */
    private static final String USER = "{\"id\": \"7\", \"username\": \"13800000000\", \"password\": \"pw\", \"nickname\": \"Acme\"";
    /**
     * USER is left unclosed so it can sit inside DATA's user array, which adds its own "}", and
     * login gets the same text closed by USER + "}". Rows marked userid "7" belong to the
     * logged-in user; the rows for "8" let the tests check that lists keep only the user's own
     * entries.
     */
    private static final String DATA = "{\"user\": [" + USER + "}],"
            + "\"oneYuanGoods\": [{\"id\": \"g1\", \"title\": \"Phone\", \"type\": \"A\", \"bfb\": \"40\", \"lottery_status\": \"0\","
            + "  \"unitPrice\": \"100\", \"canBuy\": \"5\", \"is_join\": \"2\", \"need_count\": \"50\", \"periods\": \"3\"},"
            + " {\"id\": \"g2\", \"title\": \"Pad\", \"type\": \"B\", \"bfb\": \"10\"}],"
            + "\"oneYuanType\": [{\"type\": \"A\"}, {\"type\": \"B\"}],"
            + "\"winning\": [{\"id\": \"w1\", \"wid\": \"w1\", \"userid\": \"7\", \"title\": \"Phone\", \"periods\": \"3\","
            + "  \"lottery_num\": \"10000007\", \"consum_type\": \"2\", \"has_exchange\": \"0\"},"
            + " {\"id\": \"w2\", \"wid\": \"w2\", \"userid\": \"8\", \"title\": \"Pad\", \"periods\": \"1\", \"lottery_num\": \"10000003\"}],"
            + "\"duobao\": [{\"id\": \"d1\", \"userid\": \"7\", \"pid\": \"g1\", \"title\": \"Phone\"}, {\"id\": \"d2\", \"userid\": \"8\", \"pid\": \"g2\", \"title\": \"Pad\"}],"
            + "\"address\": [{\"id\": \"a1\", \"userid\": \"7\", \"true_name\": \"Li\", \"addr\": \"Area 9 \", \"mob_phone\": \"13800000000\", \"address\": \"Road 1\"}]}";

    @After
    public void stopServer() {
        // Every test starts a server, so stopping it here keeps one test's server from leaking
        // into the next.
        StubServer.stop();
    }

    @Test
    public void homeShowsGoodsAndPrizeIsClaimedWithAddress() throws Exception {
        TestApp.startServer(DATA);
        login(USER + "}");
        RushBuyMainActivity home = (RushBuyMainActivity) open("15");
        OneYuanHomePageBinding page = binding(home);
        TestApp.waitUntil(() -> page.hotList.getAdapter() != null);
        // Expected count written as the two goods of DATA plus two more rows of the adapter.
        assertEquals(2 + 2, page.hotList.getAdapter().getItemCount());

        // The prize dialog comes up by itself once the home screen loads, shown as a fragment
        // tagged "dialog".
        TestApp.waitUntil(() -> home.getFragmentManager().findFragmentByTag("dialog") != null);
        // Runs the pending show so the fragment and its dialog exist before they are read.
        home.getFragmentManager().executePendingTransactions();
        DialogFragment prize = (DialogFragment) home.getFragmentManager().findFragmentByTag("dialog");
        TextView number = prize.getDialog().findViewById(R.id.duo_bao_no_text);
        // 10000007 is the lottery_num of w1, the only winning row of user 7; w2's 10000003 belongs
        // to user 8 and must not show.
        assertEquals("夺宝号:10000007", number.getText().toString());
        Screens.tap(prize.getDialog().findViewById(R.id.take_btn));

        OneYuanGoodsTakeAwardActivity claim = next(home);
        MyWinningDetailBinding form = binding(claim);
        // The name fills in only after the address loads, so the wait also covers the address text
        // checked next.
        TestApp.waitUntil(() -> "Li".equals(form.nameText.getText().toString()));
        // addr "Area 9 " ends in a space, so joining it with address "Road 1" gives "Area 9 Road
        // 1".
        assertEquals("Area 9 Road 1", form.addressText.getText().toString());
        Screens.tap(form.shareButton);
        TestApp.waitUntil(claim::isFinishing);
        // Tapping share ends the claim screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(claim).getResultCode());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void allGoodsFilteredByType() throws Exception {
        TestApp.startServer(DATA);
        login(USER + "}");
        RushBuyMainActivity home = (RushBuyMainActivity) open("15");
        Screens.tap(home.findViewById(R.id.more_activity_tv));
        OneYuanGoodsListMainActivity all = next(home);
        // unseen lists the views that draw nothing; type_name must not be among them.
        assertFalse(Screens.unseen(all).toString().contains("type_name")); // the type chooser shows
        all.showTypeList(null);
        all.getFragmentManager().executePendingTransactions();
        DialogFragment types = (DialogFragment) all.getFragmentManager().findFragmentByTag("dialog");
        ListView typeList = types.getDialog().findViewById(R.id.type_list);
        // Two entries, one for each of types A and B in oneYuanType.
        TestApp.waitUntil(() -> typeList.getAdapter() != null && typeList.getAdapter().getCount() == 2);

        // Position 1 is type B, which only g2 has, so one row is left.
        shadowOf(typeList).performItemClick(1);
        TestApp.waitUntil(() -> rows(all) == 1);
        assertTrue(((TextView) all.findViewById(R.id.type_name)).getText().toString().equals("B"));

        // the first type of the list shows its own goods, not those of the first load
        all.showTypeList(null);
        all.getFragmentManager().executePendingTransactions();
        ListView again = ((DialogFragment) all.getFragmentManager().findFragmentByTag("dialog")).getDialog().findViewById(R.id.type_list);
        TestApp.waitUntil(() -> again.getAdapter() != null && again.getAdapter().getCount() == 2);
        // Position 0 is type A; only g1 "Phone" matches, which differs from the first load's two
        // goods.
        shadowOf(again).performItemClick(0);
        TestApp.waitUntil(() -> rows(all) == 1);
        assertTrue(texts(all).contains("Phone"));
    }

    /**
     * Shared start for tests that need only the home screen: server, login, then function "15".
     */
    private static RushBuyMainActivity home() throws Exception {
        TestApp.startServer(DATA);
        login(USER + "}");
        return (RushBuyMainActivity) open("15");
    }

    @Test
    public void latestWinners() throws Exception {
        RushBuyMainActivity home = home();
        Screens.tap(home.findViewById(R.id.more_notices_tv));
        OneYuanWinningListActivity winners = next(home);
        // Both winning rows count here, user 8's included, since this list is not limited to the
        // logged-in user.
        TestApp.waitUntil(() -> rows(winners) == 2);
    }

    @Test
    public void upcomingWinners() throws Exception {
        RushBuyMainActivity home = home();
        withText(home.getWindow().getDecorView(), "即将揭晓").performClick();
        OneYuanWinningListActivity upcoming = next(home);
        assertEquals("即将揭晓", ((TextView) upcoming.findViewById(R.id.toolbar_title_tv)).getText().toString());
    }

    @Test
    public void myParticipations() throws Exception {
        RushBuyMainActivity home = home();
        home.showMyOrder(null);
        OneYuanMyBuyingListActivity mine = next(home);
        // Only d1 has userid "7", so one row.
        TestApp.waitUntil(() -> rows(mine) == 1);
    }

    @Test
    public void myPrizes() throws Exception {
        RushBuyMainActivity home = home();
        home.showMyWin(null);
        OneYuanMyWinningListActivity prizes = next(home);
        // Only w1 has userid "7", so one row.
        TestApp.waitUntil(() -> rows(prizes) == 1);
    }

    @Test
    public void buySharesCappedByPersonalLimit() throws Exception {
        CountSelectorPayBinding panel = buyPanel();
        // "All" asks for the 50 shares left, but canBuy 5 with 2 already bought allows 3.
        panel.addFiftyCountText.performClick();
        // The count lands on the personal limit, below the 50 shares the "All" button asks for.
        assertEquals(3, panel.countSelectorView.getCount());
        // 3 shares at unitPrice 100 give 300, formatted the way the panel formats its total.
        assertEquals(cn.telvobex.support.utils.StringUtils.formatAmount(300), panel.totalFeeText.getText().toString());
    }

    /** Shares paid by WeChat come back unpaid to the app's answer screen, which says so and opens nothing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void weChatPaymentEndsUnpaid() throws Exception {
        CountSelectorPayBinding panel = buyPanel();
        Screens.assertBottomPanel(panel.panelLayout);
        Screens.tap(panel.weChatIconView);
        Screens.tap(panel.buyButton);
        // The payment screen starts from the application context, so the test watches the
        // application for the next start.
        TestApp.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Starts that intent as the WeChat answer screen, standing for the return from WeChat.
        WXPayEntryActivity answer = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(answer.getString(R.string.error_pay), ShadowToast.getTextOfLatestToast());
        assertTrue(answer.isFinishing());
        // Nothing is opened after the unpaid answer.
        assertNull(shadowOf(answer).getNextStartedActivity());
    }

    /** Goods g1's buy panel, opened from its detail by a logged-in user. */
    /** J101: the goods' record tab lists this round's buyers, and "My records" lists my numbers, again when opened again. */
    @Test
    public void recordTabListsBuyersAndMyNumbers() throws Exception {
        // Adds a username and a duobao_num to d1 only; the text matched is the end of d1 just
        // before d2, so d2 stays as it was.
        TestApp.startServer(DATA.replace("\"title\": \"Phone\"}, {\"id\": \"d2\"",
                "\"title\": \"Phone\", \"username\": \"Acme\", \"duobao_num\": \"10000007\"}, {\"id\": \"d2\""));
        login(USER + "}");
        // A bare activity serves as the starting point for routing by source type.
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        // Source type "15" with id g1 opens the detail of goods g1.
        cn.telvobex.feparks.utils.IntentRouter.startBySourceType(host, "15", "g1");
        OneYuanGoodsDetailMainActivity goods = next(host);
        Screens.tap(withText(goods.getWindow().getDecorView(), "记录"));
        // Draws frames so the record tab's fragment has a view before it is looked up.
        Screens.drawFrames(goods);
        OneYuanGoodsRecordFragment record = Screens.fragment(goods, OneYuanGoodsRecordFragment.class, 0);
        RecyclerView buyers = Screens.find(record.getView(), RecyclerView.class);
        TestApp.waitUntil(() -> buyers.getAdapter() != null && rows(buyers) == 1);
        assertTrue(texts(Screens.row(buyers, 1).itemView).contains("Acme"));

        // Opening the my-record dialog twice checks that it lists the numbers again the second
        // time.
        for (int open = 0; open < 2; open++) {
            Screens.tap(record.getView().findViewById(R.id.my_record_btn));
            // Idles the main looper so the dialog is shown before getLatestDialog reads it.
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView numbers = Screens.find(dialog.getWindow().getDecorView(), RecyclerView.class);
            TestApp.waitUntil(() -> numbers.getAdapter() != null && rows(numbers) == 1);
            assertTrue(texts(Screens.row(numbers, 1).itemView).contains("10000007"));
            dialog.findViewById(R.id.ok_btn).performClick();
            // Lets the dismissal finish before the next round opens a new dialog.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Turning the screen of a goods' detail keeps its record tab's buy button opening the buy panel. */
    @Test
    public void recordTabBuysAfterTheScreenTurns() throws Exception {
        TestApp.startServer(DATA);
        login(USER + "}");
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        cn.telvobex.feparks.utils.IntentRouter.startBySourceType(host, "15", "g1");
        // Builds the detail screen from the intent the host started, so a controller is at hand
        // for recreate.
        org.robolectric.android.controller.ActivityController<OneYuanGoodsDetailMainActivity> screen =
                org.robolectric.Robolectric.buildActivity(OneYuanGoodsDetailMainActivity.class, Screens.started(host)).setup();
        // Recreating stands for turning the screen; get then returns the new instance.
        screen.recreate();
        OneYuanGoodsDetailMainActivity goods = screen.get();
        View join = Screens.fragment(goods, OneYuanGoodsDetailFragment.class, 0).getView().findViewById(R.id.ok_btn);
        // The join button is enabled and labelled only once the goods have loaded.
        TestApp.waitUntil(() -> join.isEnabled() && "立即参与".contentEquals(((TextView) join).getText()));
        Screens.tap(withText(goods.getWindow().getDecorView(), "记录"));
        Screens.drawFrames(goods);
        Screens.tap(Screens.fragment(goods, OneYuanGoodsRecordFragment.class, 0).getView().findViewById(R.id.my_record_btn));
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_btn).performClick();
        // The buy panel opens as BuyCountFragment in the activity's content view.
        TestApp.waitUntil(() -> goods.getFragmentManager().findFragmentById(android.R.id.content) instanceof BuyCountFragment);
    }

    /**
     * Opens goods g1's detail as the logged-in user, taps join and returns the binding of the buy
     * panel that opens.
     */
    private static CountSelectorPayBinding buyPanel() throws Exception {
        TestApp.startServer(DATA);
        login(USER + "}");
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        cn.telvobex.feparks.utils.IntentRouter.startBySourceType(host, "15", "g1");
        OneYuanGoodsDetailMainActivity goods = next(host);
        OneYuanGoodsDetailFragment detail = null;
        // Takes the OneYuanGoodsDetailFragment from the activity's fragments; the view lookup
        // below needs it to be present.
        for (android.app.Fragment f : goods.getFragmentManager().getFragments()) {
            if (f instanceof OneYuanGoodsDetailFragment) {
                detail = (OneYuanGoodsDetailFragment) f;
            }
        }
        View join = detail.getView().findViewById(R.id.ok_btn);
        TestApp.waitUntil(() -> join.isEnabled() && "立即参与".contentEquals(((TextView) join).getText()));
        Screens.tap(join);
        // Runs the pending add so the panel is in the content view before findFragmentById.
        goods.getFragmentManager().executePendingTransactions();
        BuyCountFragment count = (BuyCountFragment) goods.getFragmentManager().findFragmentById(android.R.id.content);
        return android.databinding.DataBindingUtil.getBinding(count.getView());
    }
}

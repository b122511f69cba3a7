/*
 * Robolectric tests of the card wallet: applying for a card, paying by pay code, scanned code and
 * web order, recharging and mobile top-up through Alipay, transfers, spending history and the pay
 * settings. Each test starts StubServer with its own JSON data, stores a login for a user in that
 * data, then opens a screen either through IntentRouter from a Host activity or directly with
 * Robolectric.buildActivity. It follows the screens started after that with Screens.next. Server
 * answers arrive asynchronously, so the tests poll with TestApp.waitUntil, and pay passwords are
 * typed into the latest dialog's EditText or into the screen's own password view. The @After
 * method stops the server after every test.
 */
package cn.telvobex.feparks.function.pay;

import static cn.telvobex.testsupport.Screens.texts;
import static cn.telvobex.testsupport.Screens.binding;
import static cn.telvobex.testsupport.Screens.find;
import static cn.telvobex.testsupport.Screens.login;
import static cn.telvobex.testsupport.Screens.next;
import static cn.telvobex.testsupport.Screens.rows;
import static cn.telvobex.testsupport.Screens.withText;
import static cn.telvobex.testsupport.Screens.tap;
import static cn.telvobex.testsupport.Screens.unseen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MemberCardBalanceBinding;
import cn.telvobex.feparks.databinding.MemberCardPayBinding;
import cn.telvobex.feparks.databinding.PayMethodDialogBinding;
import cn.telvobex.feparks.function.bill.PayTypeChooseFragment;
import cn.telvobex.feparks.model.protocol.LoginResponse;
import cn.telvobex.feparks.user.UserStore;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.utils.ScanResultRouter;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.testsupport.TestApp;
import stubserver.StubServer;

/** J56-J70: the e-card wallet, reached by function id "11", against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /** The stand-in server's user these tests log in as, open for more fields. */
    private static final String USER = "{\"id\": \"7\", \"username\": \"13800000000\", \"password\": \"pw\", \"nickname\": \"Acme\"";
    /** A pending order made for user 7's pay code; paying it shows a reward that opens the wallet. */
    private static final String ORDER = "\"cardOrder\": [{\"userid\": \"7\", \"order_id\": \"o1\", \"status\": \"2\", \"actual_fee\": \"1500\","
            + " \"mch_name\": \"Canteen\", \"advert_data\": \"{\\\"method\\\": \\\"11\\\", \\\"title\\\": \\\"Gift\\\", \\\"total_fee\\\": \\\"500\\\"}\"}]";
    /**
     * USER ends without its closing brace, so DATA can add user 7's balance to the same object,
     * and login calls pass USER + "}" to close it. DATA gives user 7 no card number.
     */
    private static final String DATA = "{\"user\": [" + USER + ", \"balance\": \"100\"}], " + ORDER + "}";
    /** Users 7 and 8 hold cards (pay password 123456, password-free up to 50 yuan); 7 has 100 yuan. */
    private static final String HOLDERS = "{\"user\": [" + USER + ", \"phone\": \"13800000000\", \"card_no\": \"8000000000000007\","
            + " \"balance\": \"100\", \"maxPay\": \"5000\", \"paypassword\": \"" + HashUtil.sha1("123456") + "\"},"
            + " {\"id\": \"8\", \"username\": \"13800000008\", \"password\": \"pw\", \"nickname\": \"Bea\", \"card_no\": \"8000000000000008\", \"balance\": \"0\"}]";

    /** A screen of the app's own kind, whose starts go through IntentInterceptor as the home's do. */
    public static class Host extends BaseActivity {
    }

    @After
    public void stopServer() {
        // Stops the server after every test, including failed ones, so the next test's startServer
        // call sets up its own data.
        StubServer.stop();
    }

    /** Stores a card holder's login the way LoginFragment stores its LoginResponse. */
    private static void loginHolder(String id, String username) {
        // Builds the response a real login would return. The card number is fifteen fixed digits
        // followed by the id, so id 7 gives a sixteen-digit number ending in 7, which matches
        // card_no in HOLDERS. The phone is set to the username because HOLDERS uses the username
        // as the phone number.
        LoginResponse response = new LoginResponse();
        response.setId(id);
        response.setUsername(username);
        response.setPhone(username);
        response.setPassword("pw");
        response.setCard_no("800000000000000" + id);
        // saveLogin persists this login, so screens opened afterwards act for this holder.
        new UserStore().saveLogin(response);
    }

    private static EditText passwordField() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null while no dialog has been shown or the latest one is closed, which lets
        // callers poll it. Otherwise it returns the EditText found in the dialog's view tree.
        return dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), EditText.class) : null;
    }

    /** Types the pay password into the password dialog once it shows. */
    private static void enterPassword(String password) {
        // The dialog opens only after the click's request has been answered, so the field is
        // polled for first. No confirm button is pressed: the tests rely on setting the six digits
        // alone to submit the password.
        TestApp.waitUntil(() -> passwordField() != null);
        passwordField().setText(password);
    }

    private static void layOut(View view) {
        // Measures and places the view at a fixed 480 by 800 pixels. Without this, a list in the
        // test has no laid-out children, so getChildAt and touch coordinates would have nothing to
        // hit.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /**
     * Goes from function 11 through the card application, the new card, the pay code and the
     * pending order. A wrong password must start nothing, the right one opens the receipt, and the
     * order's reward dialog leads back to the wallet.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void applyForCardThenPayPendingOrderWithPassword() throws Exception {
        TestApp.startServer(DATA);
        login(USER + "}");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // With no card number in DATA, function 11 is expected to open the card application
        // screen.
        IntentRouter.startByFunctionId(host, "11");
        ApplyCardActivity apply = next(host);
        assertEquals("[]", unseen(apply).toString()); // its words and the password's six boxes show
        // Tapping the view with this label must open the news detail screen.
        tap(withText(apply.getWindow().getDecorView(), "协议"));
        assertEquals(cn.telvobex.feparks.function.news.NewsDetailActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        MemberCardPayBinding form = binding(apply);
        // The password is set on the form's password field before apply is clicked, so the
        // application is submitted with it.
        form.hiddenPayEdit.setText("123456");
        form.applyText.performClick();

        MyCardActivity wallet = next(apply);
        MemberCardBalanceBinding card = binding(wallet);
        // Polls until the card number has arrived from the server. The length check then requires
        // the full number of at least sixteen characters, not a placeholder that merely contains
        // an 8.
        TestApp.waitUntil(() -> card.cardNoTv.getText().toString().contains("8"));
        assertTrue(card.cardNoTv.getText().length() >= 16);

        card.payBtn.performClick();
        // The pay button opens the pay code screen, which shows a loading mask until the code
        // arrives.
        ShowQRCardActivity qr = next(wallet);
        // The pending order is polled every WAIT_SECOND (5 s) once the pay code is shown.
        TestApp.waitUntil(() -> qr.findViewById(R.id.loading_mask_view).getVisibility() == View.GONE);
        // the code's number shows under its bar code, in groups of four
        View code = qr.findViewById(R.id.code_view_1);
        // (?s) lets .* run across line breaks. The pattern requires two four-digit groups
        // separated by four spaces somewhere in the code view's text.
        assertTrue(texts(code).matches("(?s).*\\d{4}    \\d{4}.*"));
        assertEquals("[]", unseen(qr, code).toString());
        // Moves the main looper's clock forward five seconds so the poll timer fires and finds the
        // pending order, which opens the password dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A wrong password is tried first.
        enterPassword("654321");
        TestApp.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // peek leaves any recorded start in place, so the check does not consume the receipt start
        // that next(qr) needs later.
        assertNull(shadowOf(qr).peekNextStartedActivity());
        enterPassword("123456");

        // After the right password the receipt opens. actual_fee 1500 shows as 15.00, so fees are
        // stored in hundredths.
        BillDetailActivity receipt = next(qr);
        assertFalse(unseen(receipt).toString().contains("can't be read"));
        assertTrue(texts(receipt).contains("15.00"));
        // the order's reward pops up; tapping it opens what it names, here the wallet
        Dialog reward = ShadowDialog.getLatestDialog();
        // Taken as the latest dialog, which at this point is the reward named in the order's
        // advert_data.
        assertTrue(texts(reward.getWindow().getDecorView()).contains("Gift"));
        ((ViewGroup) reward.findViewById(android.R.id.custom)).getChildAt(0).performClick();
        // The reward's click is on the first child of its custom view container. Its method value
        // 11 leads to the wallet, as the assertion requires.
        assertEquals(MyCardActivity.class.getName(), shadowOf(receipt).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Recharges with the fifty button through Alipay. With no Alipay client the order stays
     * unpaid, no result screen opens, and the close control finishes the screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rechargeByAlipayEndsUnpaid() throws Exception {
        TestApp.startServer(DATA);
        login(USER + "}");
        PayUtils.savePayFlags("0", "1", "0"); // what the home's pay card floor stores when the park offers Alipay
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class,
                RechargeActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // its title and back arrow on the white toolbar and the recharge button's words show
        String missing = unseen(recharge).toString();
        // The failure message is the list itself, so a failing run shows which views are
        // unreadable or not drawn.
        assertFalse(missing, missing.contains("can't be read") || missing.contains("is not drawn"));
        // A contrast ratio of 3 is the least this test accepts for the back arrow against the
        // white toolbar.
        assertTrue(Screens.backArrowContrast(recharge) >= 3);
        recharge.findViewById(R.id.fifty).performClick();
        recharge.findViewById(R.id.recharge_btn).performClick();
        // The pay-type panel is added as a fragment. Executing pending transactions makes it
        // findable at once instead of after a later looper pass.
        recharge.getFragmentManager().executePendingTransactions();
        // The panel is placed in android.R.id.content, over the screen's own views.
        PayTypeChooseFragment choose = (PayTypeChooseFragment) recharge.getFragmentManager().findFragmentById(android.R.id.content);
        PayMethodDialogBinding panel = DataBindingUtil.getBinding(choose.getView());
        Screens.assertBottomPanel(panel.panelLayout);
        tap(panel.aliImage);
        tap(panel.buyButton);

        // Any toast may be the answer; the next assertion then requires it to be the
        // missing-client message.
        TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The Alipay SDK finds no Alipay client: the order stays unpaid and no result page opens.
        assertEquals("请安装支付宝客户端!", ShadowToast.getTextOfLatestToast());
        // the order asked for is the amount chosen
        assertTrue(ShadowLog.getLogsForTag("dd").stream().anyMatch(log -> log.msg.contains("\"total_fee\":\"50\"")));
        // A null next start confirms that no payment result screen opened.
        assertNull(shadowOf(recharge).getNextStartedActivity());
        // Tapping the view with this label must finish the recharge screen.
        tap(withText(recharge.getWindow().getDecorView(), "关闭"));
        assertTrue(recharge.isFinishing());
    }

    /**
     * No amount is chosen and no method is tapped; buying must still go to Alipay, because the
     * saved flags offer only that one method.
     */
    @Test
    public void rechargeWithoutPickingPaysByTheOneMethodOffered() throws Exception {
        TestApp.startServer(DATA);
        login(USER + "}");
        PayUtils.savePayFlags("0", "1", "0");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class,
                RechargeActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        recharge.findViewById(R.id.recharge_btn).performClick();
        recharge.getFragmentManager().executePendingTransactions();
        // The panel fragment is looked up in the same content container as in the previous test.
        View panel = recharge.getFragmentManager().findFragmentById(android.R.id.content).getView();
        tap(DataBindingUtil.<PayMethodDialogBinding>getBinding(panel).buyButton);
        // Alipay, not the hidden WeChat, is asked for the order
        TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The missing-client toast shows that Alipay was asked for the order.
        assertEquals("请安装支付宝客户端!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A pay screen that needs the pay password is reached through AuthCardActivity. The screen in
     * the Redirect extra is started only after the right password, and a wrong one starts nothing.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void payPasswordUnlocksTheScreenThatAskedForIt() throws Exception {
        TestApp.startServer(HOLDERS + "}");
        loginHolder("7", "13800000000");
        // the intent IntentInterceptor builds when a pay screen needs the pay password
        Intent gate = AuthCardActivity.newIntent(RuntimeEnvironment.getApplication())
                .putExtra("Redirect", ShowQRCardActivity.newIntent(RuntimeEnvironment.getApplication()));
        // HOLDERS stores only a SHA-1 hash of the pay password, so the check compares hashes, not
        // the typed digits.
        AuthCardActivity auth = Robolectric.buildActivity(AuthCardActivity.class, gate).setup().get();
        assertEquals("[]", unseen(auth).toString()); // the password's six boxes show before a digit is typed
        EditText digits = find(auth.findViewById(R.id.pay_psw_view), EditText.class);

        digits.setText("654321");
        // A wrong password empties the field, and waiting for the empty field shows the check has
        // answered.
        TestApp.waitUntil(() -> digits.getText().length() == 0);
        assertNull(shadowOf(auth).getNextStartedActivity());

        digits.setText("123456");
        // The right password starts the redirect and finishes the gate.
        TestApp.waitUntil(() -> auth.isFinishing());
        assertEquals(ShowQRCardActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Scans a seller's code, then an order code, and pays the 800 order without a password, within
     * the holder's password-free limit.
     */
    @Test
    public void scannedOrderIsPaidAndSellerCodeOpensSellerPayment() throws Exception {
        // actual_fee 800 is 8.00, below maxPay 5000, which is 50.00.
        TestApp.startServer(HOLDERS + ", \"cardOrder\": [{\"order_id\": \"s1\", \"actual_fee\": \"800\", \"mch_name\": \"Shop\"}]}");
        loginHolder("7", "13800000000");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // A scan result with comID and devID fields must open the seller payment screen.
        ScanResultRouter.handleScanResult(host, "{\"comID\": \"m1\", \"devID\": \"d1\"}");
        assertEquals(Pay2SellerActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // A scan result with order fields must open the order handler instead.
        ScanResultRouter.handleScanResult(host, "{\"order_id\": \"s1\", \"actual_fee\": \"800\", \"mch_name\": \"Shop\"}");
        ScanResultHandlerActivity order = next(host);
        order.findViewById(R.id.pay_btn).performClick();
        // 8 yuan is under the 50 yuan password-free limit: paid from the card at once
        BillDetailActivity receipt = next(order);
        assertTrue(texts(receipt).contains("8.00"));
    }

    /**
     * Pays web order w1 from the card with the right password and checks that the receipt shows
     * its amount.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void webShopOrderIsPaidWithThePassword() throws Exception {
        TestApp.startServer(HOLDERS + ", \"cardOrder\": [{\"order_id\": \"w1\", \"actual_fee\": \"2000\", \"mch_name\": \"Web shop\"}]}");
        loginHolder("7", "13800000000");
        // The intent carries the order as JSON text; the screen must show the seller name from it.
        YFTPayActivity pay = Robolectric.buildActivity(YFTPayActivity.class, YFTPayActivity.createIntent(RuntimeEnvironment.getApplication(),
                "{\"order_id\": \"w1\", \"actual_fee\": \"2000\", \"mch_name\": \"Web shop\"}", "")).setup().get();
        assertTrue(texts(pay).contains("Web shop"));
        assertFalse(unseen(pay).toString().contains("can't be read"));
        pay.findViewById(R.id.pay_btn).performClick();
        // This test expects a password dialog after the pay button, and types the right password
        // straight away.
        enterPassword("123456");

        BillDetailActivity receipt = next(pay);
        // actual_fee 2000 in hundredths shows on the receipt as 20.00.
        assertTrue(texts(receipt).contains("20.00"));
    }

    /**
     * User 7 sends 12.5 to user 8 after one wrong password. Each holder's history must then hold
     * exactly that one record.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void transferShowsInBothHoldersHistories() throws Exception {
        TestApp.startServer(HOLDERS + "}");
        loginHolder("7", "13800000000");
        MyCardActivity wallet = Robolectric.buildActivity(MyCardActivity.class, MyCardActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        wallet.findViewById(R.id.transfer_btn).performClick();
        TransferAccountsActivity transfer = next(wallet);
        ((EditText) transfer.findViewById(R.id.phoneNo)).setText("13800000008");
        // The recipient is looked up by phone number, and the next screen must show user 8's
        // nickname.
        transfer.findViewById(R.id.pay_next).performClick();
        TransferAccountsDetailActivity detail = next(transfer);
        assertTrue(texts(detail).contains("Bea"));
        ((EditText) detail.findViewById(R.id.pay_count)).setText("12.5");
        // Checked after the amount is typed, so the filled-in form must show fully.
        assertEquals("[]", Screens.unseen(detail).toString());
        detail.findViewById(R.id.pay_next).performClick();
        enterPassword("654321");
        TestApp.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong password the transfer is submitted again, which brings up a new password
        // dialog.
        detail.findViewById(R.id.pay_next).performClick();
        enterPassword("123456");
        TransferAccountsSuccessActivity done = next(detail);
        assertTrue(texts(done).contains("Bea"));

        // The history opened from the wallet is user 7's, so it must hold the one outgoing record.
        wallet.findViewById(R.id.consume_list_btn).performClick();
        ConsumeListActivity mine = next(wallet);
        TestApp.waitUntil(() -> rows(mine) == 1);
        // Switching the stored login to user 8 makes the next history load that user's records.
        loginHolder("8", "13800000008");
        ConsumeListActivity theirs = Robolectric.buildActivity(ConsumeListActivity.class, ConsumeListActivity.newIntent(wallet)).setup().get();
        TestApp.waitUntil(() -> rows(theirs) == 1);
    }

    /**
     * Lists user 7's two recent payees, deletes the second with a swipe and tap, picks the first,
     * and checks that the deletion reached the server.
     */
    @Test
    public void recentPayeeIsPickedOrDeleted() throws Exception {
        // Two payees for user 7; the second has no nickname.
        TestApp.startServer(HOLDERS + ", \"transferUser\": [{\"userid\": \"7\", \"to_userid\": \"8\", \"to_username\": \"13800000008\","
                + " \"to_nickname\": \"Bea\"}, {\"userid\": \"7\", \"to_userid\": \"9\", \"to_username\": \"13800000009\"}]}");
        loginHolder("7", "13800000000");
        TransferAccountsActivity transfer = Robolectric.buildActivity(TransferAccountsActivity.class,
                TransferAccountsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        transfer.findViewById(R.id.phonelist).performClick();
        TransferAccountsHistoryList2Activity payees = next(transfer);
        ListView list = payees.findViewById(R.id.his_list);
        TestApp.waitUntil(() -> list.getAdapter().getCount() == 2);

        // swipe the second payee left and tap its delete button
        layOut(list);
        // One pixel below the second row's top edge, so both touches land on that row.
        float y = list.getChildAt(1).getTop() + 1;
        // A down at x 400 followed 10 ms later by an up at x 50 is a leftward swipe of 350 pixels,
        // which must reveal the row's delete button.
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, y, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 50, y, 0));
        // Laid out again so the revealed button has its place before it is clicked.
        layOut(list);
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        // The delete button is taken as the row's last child.
        row.getChildAt(row.getChildCount() - 1).performClick();
        // The screen's list drops the row at once, before any server answer.
        assertEquals(1, list.getAdapter().getCount());

        list.performItemClick(list.getChildAt(0), 0, 0);
        // Picking the remaining payee returns its number in the result extra choiseNo.
        assertEquals("13800000008", shadowOf(payees).getResultIntent().getStringExtra("choiseNo"));
        // the delete goes out in the background: once it has landed, the list opened again holds one payee
        TestApp.waitUntil(() -> {
            ListView reloaded = Robolectric.buildActivity(TransferAccountsHistoryList2Activity.class,
                    TransferAccountsHistoryList2Activity.createIntent(transfer)).setup().get().findViewById(R.id.his_list);
            TestApp.waitUntil(() -> reloaded.getAdapter().getCount() > 0);
            return reloaded.getAdapter().getCount() == 1;
        });
    }

    /**
     * The history shows ten records a page and a month chart from the header response.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void historyDrawsTheMonthChartAndTheHoldersRecordsTenAPage() throws Exception {
        StringBuilder records = new StringBuilder();
        // Twelve records for user 7 at -1.00 each, with day numbers from 29 down to 18, followed
        // by one record for user 8 that must not show.
        for (int i = 1; i <= 12; i++) {
            records.append(i > 1 ? ", " : "").append("{\"userid\": \"7\", \"proname\": \"Shop\", \"propay\": \"-1.00\", \"protime\": \"2026-11-").append(30 - i).append("\"}");
        }
        TestApp.startServer(HOLDERS + ", \"consume\": [" + records + ", {\"userid\": \"8\", \"proname\": \"Other\"}],"
                + " \"ConsumeListHeaderResponse\": {\"sumConsume\": \"12.00\", \"dataList\": [[{\"month\": \"11\", \"totalfee\": \"12\"}]]}}");
        loginHolder("7", "13800000000");
        ConsumeListActivity history = Robolectric.buildActivity(ConsumeListActivity.class,
                ConsumeListActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The first page holds ten of the twelve.
        TestApp.waitUntil(() -> rows(history) == 10);
        // the month chart above the records is drawn
        TestApp.waitUntil(() -> texts(history).contains("¥ 12.00"));
        String unseen = Screens.unseen(history).toString(); // the chart's switch shows
        assertFalse(unseen, unseen.contains("draws nothing"));
        // A height above zero means the chart view was laid out and given room, not collapsed.
        assertTrue(history.findViewById(R.id.chart1).getHeight() > 0);
        // Scrolling far past the end loads the second page, which brings the rows to twelve.
        find(history.getWindow().getDecorView(), RecyclerView.class).scrollBy(0, 10000);
        TestApp.waitUntil(() -> rows(history) == 12);
    }

    /**
     * The settings show the password-free limit, and a forgotten pay password is reset with an SMS
     * code: a wrong code fails and the right one finishes the screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paySettingsShowTheLimitAndResetTheForgottenPassword() throws Exception {
        TestApp.startServer(HOLDERS + "}");
        loginHolder("7", "13800000000");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, SettingActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // maxPay 5000 in hundredths shows as 50 in the limit text.
        assertTrue(texts(settings).contains("50元/笔"));
        settings.findViewById(R.id.forget_psw_tv).performClick();
        ForgetPayPwdActivity forgot = next(settings);
        assertEquals("[]", unseen(forgot).toString()); // the new password's boxes show
        // Requests a code, which the server records so the test can read it back.
        forgot.findViewById(R.id.identifyingCode_bt).performClick();
        TestApp.waitUntil(() -> StubServer.lastCode("13800000000") != null);
        ((EditText) forgot.findViewById(R.id.code)).setText("000000".equals(StubServer.lastCode("13800000000")) ? "111111" : "000000");
        find(forgot.findViewById(R.id.password), EditText.class).setText("246810");
        forgot.findViewById(R.id.next_bt).performClick();
        // Whatever code the server sent, a different six-digit code was typed, so the first submit
        // must fail with the code error toast.
        TestApp.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) forgot.findViewById(R.id.code)).setText(StubServer.lastCode("13800000000"));
        // Submitted again with the code the server actually sent, the reset must finish the
        // screen.
        forgot.findViewById(R.id.next_bt).performClick();
        TestApp.waitUntil(() -> forgot.isFinishing());
    }

    /**
     * A wrong old pay password is refused and keeps the old-password boxes shown; the right one
     * reveals the new-password boxes and the change finishes the screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changePayPasswordNeedsTheOldOne() throws Exception {
        TestApp.startServer(HOLDERS + "}");
        loginHolder("7", "13800000000");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, SettingActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        settings.findViewById(R.id.update_psw_tv).performClick();
        UpdatePayPasswordActivity change = next(settings);
        assertEquals("[]", unseen(change).toString()); // the old password's boxes show
        EditText old = find(change.findViewById(R.id.pay_psw_view), EditText.class);
        EditText fresh = find(change.findViewById(R.id.pay_new_psw_view), EditText.class);
        old.setText("111111");
        fresh.setText("222222");
        // Typing a new password after a wrong old one raises the password error toast.
        TestApp.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, change.findViewById(R.id.pay_psw_view).getVisibility());

        old.setText("123456");
        // The right old password must bring the new-password boxes into view.
        assertEquals(View.VISIBLE, change.findViewById(R.id.pay_new_psw_view).getVisibility());
        fresh.setText("222222");
        // Typing the new password again submits the change, which finishes the screen.
        TestApp.waitUntil(() -> change.isFinishing());
    }

    /**
     * Raises the password-free limit to 200 and checks that the settings screen shows the new
     * value after it comes back to the front.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void passwordFreeLimitIsRaisedTo200() throws Exception {
        TestApp.startServer(HOLDERS + "}");
        loginHolder("7", "13800000000");
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        SettingActivity settings = screen.get();
        settings.findViewById(R.id.avoid_psw_amount_tv).performClick();
        UpdateAvoidPasswordActivity limit = next(settings);
        assertFalse(unseen(limit).toString().contains("can't be read"));
        limit.findViewById(R.id.avoid_psw_200).performClick();
        limit.findViewById(R.id.submit_btn).performClick();
        TestApp.waitUntil(() -> limit.isFinishing());
        // Pausing and resuming the settings screen makes it show the updated limit.
        screen.pause().resume();
        assertEquals("200元/笔", ((TextView) settings.findViewById(R.id.avoid_psw_amount_tv)).getText().toString());
    }

    /**
     * Top-up via function 14 loads packages for a number with a trailing space; Alipay payment
     * fails without a client and leaves the order unpaid; the history lists one order.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mobileTopUpByAlipayEndsUnpaid() throws Exception {
        // One package, which must show on the top-up page.
        TestApp.startServer(HOLDERS + ", \"flowPackage\": [{\"code\": \"f1\", \"spec\": \"100M\", \"price\": \"5\", \"desc\": \"100M a month\"}]}");
        loginHolder("7", "13800000000");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        IntentRouter.startByFunctionId(host, "14");
        TrafficMainActivity topUp = next(host);
        TestApp.waitUntil(() -> texts(topUp).contains("100M a month"));
        assertEquals("[]", Screens.unseen(topUp).toString());
        // a number pasted with a space after it loads its packages too
        View page = Screens.fragment(topUp, TrafficRechargeFragment.class, 0).getView();
        ((EditText) page.findViewById(R.id.phone_edt)).setText("13800000000 ");
        // The loading mask hides once the packages for the typed number have loaded.
        TestApp.waitUntil(() -> page.findViewById(R.id.loading_mask_view).getVisibility() == View.GONE);
        topUp.findViewById(R.id.pay_type_ali).performClick();
        topUp.findViewById(R.id.pay_btn).performClick();

        // an answer to an earlier test's request may toast first: wait for the Alipay one
        TestApp.waitUntil(() -> "请安装支付宝客户端!".equals(ShadowToast.getTextOfLatestToast()));
        // A null next start confirms that no result screen opened.
        assertNull(shadowOf(topUp).getNextStartedActivity());

        // The toolbar menu item opens the top-up history.
        shadowOf(topUp).clickMenuItem(R.id.traffic_btn);
        TrafficListActivity history = next(topUp);
        TestApp.waitUntil(() -> rows(history) == 1);
        // The single record is read from adapter position 1, which holds the package description.
        assertTrue(texts(Screens.row(find(history.getWindow().getDecorView(), RecyclerView.class), 1).itemView).contains("100M a month"));
    }

    @Test
    public void topUpHistoryListsTheHoldersOrders() throws Exception {
        // One order for each holder; only user 7's must be listed.
        TestApp.startServer(HOLDERS + ", \"flowOrder\": [{\"userid\": \"7\", \"mobile\": \"13800000000\"}, {\"userid\": \"8\", \"mobile\": \"13800000008\"}]}");
        loginHolder("7", "13800000000");
        TrafficMainActivity topUp = Robolectric.buildActivity(TrafficMainActivity.class, TrafficMainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(topUp).clickMenuItem(R.id.traffic_btn);
        TrafficListActivity history = next(topUp);
        TestApp.waitUntil(() -> rows(history) == 1);
    }
}

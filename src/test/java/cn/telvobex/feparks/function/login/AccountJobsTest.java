package cn.telvobex.feparks.function.login;

import static cn.telvobex.testsupport.Screens.started;
import static cn.telvobex.testsupport.Screens.binding;
import static cn.telvobex.testsupport.Screens.fragment;
import static cn.telvobex.testsupport.Screens.tap;
import static cn.telvobex.testsupport.Screens.unseen;
import static cn.telvobex.testsupport.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ForgetPwdBinding;
import cn.telvobex.feparks.databinding.LoginBaseBinding;
import cn.telvobex.feparks.databinding.LoginFormBinding;
import cn.telvobex.feparks.databinding.LoginTabsBinding;
import cn.telvobex.feparks.databinding.ContactListBinding;
import cn.telvobex.feparks.databinding.ResetPwdBinding;
import cn.telvobex.feparks.model.vo.ParkVO;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.feparks.databinding.RegisterInfoBinding;
import cn.telvobex.feparks.function.find.LostAndFoundMainActivity;
import cn.telvobex.feparks.function.pay.ApplyCardActivity;
import cn.telvobex.feparks.function.pay.MyCardActivity;
import cn.telvobex.feparks.function.personalhome.PersonalHomePageActivity;
import cn.telvobex.feparks.function.register.ParkListActivity;
import cn.telvobex.feparks.function.register.PhoneNumActivity;
import cn.telvobex.feparks.function.register.ResetPasswordActivity;
import cn.telvobex.feparks.function.register.UserInfoActivity;
import cn.telvobex.feparks.user.UserStore;
import cn.telvobex.support.component.ThirdAuthActivity;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.testsupport.TestApp;
import stubserver.StubServer;

/** Start, login, register, password reset, park choice, access gate, session, SSO. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void server() throws Exception {
        TestApp.startServer("{\"park\": [{\"id\": \"1\", \"parkscode\": \"p1\", \"parksname\": \"Park one\", \"group\": \"P\"},"
                + " {\"id\": \"2\", \"parkscode\": \"bjwj\", \"parksname\": \"Wangjing\", \"group\": \"W\"}],"
                + " \"user\": [" + user("13800000001", "secret1", "2") + "," + user("13800000003", "visit3", "3") + "]}");
    }

    private static String user(String name, String password, String type) {
        return "{\"username\": \"" + name + "\", \"phone\": \"" + name + "\", \"password\": \""
                + HashUtil.sha1(name + password) + "\", \"usertype\": \"" + type + "\", \"parkscode\": \"p1\", \"nickname\": \"n" + name + "\"}";
    }

    private static LoginFormBinding loginForm(LoginActivity screen) {
        tap(screen.findViewById(R.id.login_tab));
        for (Fragment fragment : screen.getFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                return DataBindingUtil.getBinding(fragment.getView());
            }
        }
        throw new AssertionError("no login tab");
    }

    /** J2/J4: a login is stored, so a restart goes straight to the main screen. */
    @Test
    public void loginOpensMainScreenAndSurvivesRestart() {
        Activity home = TestApp.login("13800000001", "secret1");
        assertTrue(home instanceof PersonalHomePageActivity);
        Activity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(PersonalHomePageActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    /** J4: a wrong password shows the server's message; an empty field is refused before any request. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wrongPasswordAndEmptyField() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginTabsBinding tabs = binding(screen);
        // the visitor screen's own button and link (login(View), resetPassword(View)) are not on this screen
        assertFalse(tabs.loginButton.isShown() || tabs.resetPasswordTv.isShown());
        LoginFormBinding form = loginForm(screen);
        form.userNameEdt.setText("13800000001");
        tap(form.loginButton);
        assertEquals(screen.getString(R.string.password_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(form.loginButton.isEnabled());
        form.passwordEdt.setText("wrong");
        String unseen = Screens.unseen(screen).toString(); // the filled fields' clear buttons show
        assertFalse(unseen, unseen.contains("draws nothing"));
        tap(form.loginButton);
        TestApp.waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).peekNextStartedActivity());
        // the failed state's words read on the dark button, and so do the grey ones while it logs in
        assertFalse(unseen(screen).toString().contains("can't be read"));
        form.loginButton.setEnabled(false);
        assertFalse(unseen(screen).toString().contains("can't be read"));
    }

    /** J4: a turned login screen shows its pages once, not the restored ones and new ones on top. */
    @Test
    public void turnedLoginScreenKeepsItsPages() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        int pages = screen.get().getFragmentManager().getFragments().size();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pages, screen.get().getFragmentManager().getFragments().size());
    }

    /** J2/J3: guide flag "0" opens the guide; its start button stores "1" and goes on to log in. */
    @Test
    public void guideFlagOpensGuideAndBack() {
        UserPrefs.getInstance().put("GUIDE_STATE_V4_WELCOME", "0");
        Activity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent guide = started(splash);
        assertEquals(UserGuideActivity.class.getName(), guide.getComponent().getClassName());
        Activity pages = Robolectric.buildActivity(UserGuideActivity.class, guide).setup().get();
        pages.findViewById(R.id.guide_btn).performClick();
        assertEquals(LoginActivity.class.getName(), started(pages).getComponent().getClassName());
        assertEquals("1", UserPrefs.getInstance().get("GUIDE_STATE_V4_WELCOME", ""));
    }

    /** J7: back shows the second tip, then closes the overlay. */
    @Test
    public void tipOverlay() {
        UserGuideV3Activity tips = Robolectric.buildActivity(UserGuideV3Activity.class).setup().get();
        tips.onBackPressed();
        assertEquals(android.view.View.GONE, tips.binding.payLayout.getVisibility());
        assertEquals(android.view.View.VISIBLE, tips.binding.findTipLayout.getVisibility());
        tips.onBackPressed();
        assertTrue(tips.isFinishing());
    }

    /** J8: register through PhoneNumActivity -> UserInfoActivity with the SMS code, then log in. */
    @Test
    public void registerThenLogin() {
        PhoneNumActivity phone = Robolectric.buildActivity(PhoneNumActivity.class).setup().get();
        withText(phone.getWindow().getDecorView(), "协议").performClick();
        assertEquals(cn.telvobex.feparks.function.news.NewsDetailActivity.class.getName(), started(phone).getComponent().getClassName());
        ForgetPwdBinding p = binding(phone);
        p.phoneNumEt.setText("13900000009");
        phone.getVerifyCode(p.identifyingCodeBt);
        TestApp.waitUntil(() -> StubServer.lastCode("13900000009") != null);
        p.identifyingCodeEt.setText(StubServer.lastCode("13900000009"));
        phone.doNext(p.nextBt);
        Intent info = started(phone);
        UserInfoActivity form = Robolectric.buildActivity(UserInfoActivity.class, info).setup().get();
        RegisterInfoBinding r = binding(form);
        r.passwordEt.setText("pass1234");
        r.password2Et.setText("pass1234");
        form.doNext(r.nextBt);
        started(form);
        assertTrue(TestApp.login("13900000009", "pass1234") instanceof PersonalHomePageActivity);
    }

    /** J8: a fresh install opens the login screen on its register tab; registering there reaches the main screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void registerTabOfFreshInstallOpensMainScreen() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, started(Robolectric.buildActivity(WelcomeActivity.class).setup().get())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LoginBaseBinding form = null;
        for (Fragment fragment : screen.getFragmentManager().getFragments()) {
            if (fragment instanceof RegisterFragment && fragment.isVisible()) {
                form = DataBindingUtil.getBinding(fragment.getView());
            }
        }
        form.phoneEdt.setText("13900000008");
        form.countdownButton.performClick();
        TestApp.waitUntil(() -> StubServer.lastCode("13900000008") != null);
        // the send-code button, now counting down, and the register button show their words
        assertFalse(unseen(screen).toString().contains("can't be read"));
        form.codeEdt.setText(StubServer.lastCode("13900000008"));
        form.passwordEdit.setText("pass1234");
        form.passwordEdt.performClick();
        assertEquals(PersonalHomePageActivity.class.getName(), started(screen).getComponent().getClassName());
        assertTrue(new UserStore().getUser().isLogin());
    }

    /** J8 + J9: the register and reset screens close on their close button. */
    @Test
    public void registerScreensClose() {
        for (Class<? extends Activity> type : java.util.Arrays.asList(PhoneNumActivity.class, UserInfoActivity.class, ResetPasswordActivity.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            withText(screen.getWindow().getDecorView(), "关闭").performClick();
            assertTrue(screen.isFinishing());
        }
    }

    /** J5/J24: a visitor opening a login-only screen is sent to log in, then the screen opens. */
    @Test
    public void accessGateResumesBlockedScreen() {
        Activity home = TestApp.login("13800000003", "visit3");
        home.startActivity(new Intent(home, LostAndFoundMainActivity.class));
        Intent gate = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginForVisitorActivity.class.getName(), gate.getComponent().getClassName());
        LoginForVisitorActivity login = Robolectric.buildActivity(LoginForVisitorActivity.class, gate).setup().get();
        LoginTabsBinding b = binding(login);
        b.userNameEdt.setText("13800000001");
        b.passwordEdt.setText("secret1");
        tap(b.loginButton);
        assertEquals(LostAndFoundMainActivity.class.getName(), started(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    /** J24: a full account passes the login rule; without a card a card screen sends it to apply for one. */
    @Test
    public void accessRulesInOrder() {
        Activity home = TestApp.login("13800000001", "secret1");
        home.startActivity(new Intent(home, LostAndFoundMainActivity.class));
        assertEquals(LostAndFoundMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.startActivity(new Intent(home, MyCardActivity.class));
        Intent gate = shadowOf(home).getNextStartedActivity();
        assertEquals(ApplyCardActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(MyCardActivity.class.getName(), ((Intent) gate.getParcelableExtra("Redirect")).getComponent().getClassName());
    }

    /** J133: after the password changed elsewhere the server answers "-400"; OK logs out to the login screen. */
    @Test
    public void sessionExpiryLogsOut() throws Exception {
        TestApp.login("13800000001", "secret1");
        TestApp.startServer("{\"user\": [" + user("13800000001", "changed", "2") + "]}");
        Activity info = Robolectric.buildActivity(cn.telvobex.feparks.function.setting.UserInfoActivity.class).setup().get();
        ((cn.telvobex.feparks.function.setting.UserInfoActivity) info).changeUserName(null);
        android.app.Dialog nick = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) nick.findViewById(R.id.username_edt)).setText("Nick");
        nick.findViewById(R.id.ok).performClick();
        // the home screen left by the login may get its own re-login dialog: take this screen's
        TestApp.waitUntil(() -> reloginOf(info) != null);
        confirmReloginAsksNoMore(info);
        Intent home = started(info);
        assertTrue(home.getBooleanExtra(PersonalHomePageActivity.LOGOUT_FLAG_EXTRA, false));
        assertTrue(!new UserStore().getUser().isLogin());
        ActivityController<PersonalHomePageActivity> main = Robolectric.buildActivity(PersonalHomePageActivity.class).setup();
        main.newIntent(home);
        assertEquals(LoginActivity.class.getName(), started(main.get()).getComponent().getClassName());
    }

    /** J133: a tab's list asks once too; the logout's own "-400" asks no more. */
    @Test
    public void sessionExpiryInATabAsksOnce() throws Exception {
        Activity home = TestApp.login("13800000001", "secret1");
        TestApp.waitUntil(() -> requests().getActiveCount() == 0);
        TestApp.startServer("{\"user\": [" + user("13800000001", "changed", "2") + "]}");
        ((android.support.design.widget.TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        TestApp.waitUntil(() -> reloginOf(home) != null);
        confirmReloginAsksNoMore(home);
    }

    private static java.util.concurrent.ThreadPoolExecutor requests() {
        return (java.util.concurrent.ThreadPoolExecutor) RequestHelper.getHttpClient().getThreadPool();
    }

    /** Confirms the screen's re-login dialog; the logout's own request is answered "-400" too, and the closed screen asks no more. */
    private static void confirmReloginAsksNoMore(Activity screen) {
        long answered = requests().getCompletedTaskCount();
        reloginOf(screen).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.waitUntil(() -> requests().getCompletedTaskCount() > answered && requests().getActiveCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(reloginOf(screen));
    }

    private static android.support.v7.app.AlertDialog reloginOf(Activity screen) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.content.Context context = dialog.getContext();
            while (context instanceof android.content.ContextWrapper && context != screen) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            if (dialog instanceof android.support.v7.app.AlertDialog && dialog.isShowing() && context == screen) {
                return (android.support.v7.app.AlertDialog) dialog;
            }
        }
        return null;
    }

    /** J6: eight quick taps open the server switch; the address chosen is stored as debug_url and used. */
    @Test
    public void hiddenServerSwitch() {
        String url = UserPrefs.getInstance().get("debug_url", "");
        RequestHelper.setDebugUrl("");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (int i = 0; i < 8; i++) {
            tap(((LoginTabsBinding) binding(screen)).topContainer);
        }
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ((DialogFragment) screen.getFragmentManager().findFragmentByTag("dialog")).getDialog();
        ((android.widget.RadioButton) dialog.findViewById(R.id.test_btn)).performClick();
        ((android.widget.EditText) dialog.findViewById(R.id.test_url_edt)).setText(url);
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(url, UserPrefs.getInstance().get("debug_url", ""));
        assertTrue(TestApp.login("13800000001", "secret1") instanceof PersonalHomePageActivity);
    }

    /** J9: the login form's "forgot password" link: phone, SMS code and a new password, which then logs in. */
    @Test
    public void forgottenPassword() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(loginForm(screen).forgetPwdTv);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, started(screen)).setup().get();
        LoginBaseBinding b = DataBindingUtil.getBinding(fragment(forget, RegisterFragment.class, 0).getView());
        b.phoneEdt.setText("13800000001");
        tap(b.countdownButton);
        TestApp.waitUntil(() -> StubServer.lastCode("13800000001") != null);
        b.codeEdt.setText(StubServer.lastCode("13800000001"));
        b.passwordEdit.setText("newpass2");
        tap(b.passwordEdt);
        TestApp.waitUntil(forget::isFinishing);
        assertTrue(TestApp.login("13800000001", "newpass2") instanceof PersonalHomePageActivity);
    }

    /** J9: the visitor login's reset link: reset a forgotten password with the SMS code; the new one logs in. */
    @Test
    public void resetPassword() {
        LoginForVisitorActivity login = Robolectric.buildActivity(LoginForVisitorActivity.class).setup().get();
        tap(((LoginTabsBinding) binding(login)).resetPasswordTv);
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, started(login)).setup().get();
        ResetPwdBinding b = binding(reset);
        b.phoneNumEt.setText("13800000001");
        reset.getVerifyCode(null);
        TestApp.waitUntil(() -> StubServer.lastCode("13800000001") != null);
        b.identifyingCodeEt.setText(StubServer.lastCode("13800000001"));
        b.password1Et.setText("newpass1");
        b.password2Et.setText("newpass1");
        reset.doNext(null);
        TestApp.waitUntil(reset::isFinishing);
        assertTrue(TestApp.login("13800000001", "newpass1") instanceof PersonalHomePageActivity);
    }

    /** J10: the park list loads; choosing a park changes the user's park. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void choosePark() {
        TestApp.login("13800000001", "secret1");
        ParkListActivity parks = Robolectric.buildActivity(ParkListActivity.class,
                ParkListActivity.newIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        ContactListBinding b = binding(parks);
        TestApp.waitUntil(() -> b.listView.getAdapter() != null && b.listView.getAdapter().getCount() > 1);
        // the rows (the nearby parks' first, with its refresh) show beside the letter strip, each drawn
        assertTrue(b.listView.getChildCount() > 1);
        assertEquals("[]", Screens.unseen(parks).toString());
        ListAdapter list = b.listView.getAdapter();
        int wj = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItem(i) instanceof ParkVO && "bjwj".equals(((ParkVO) list.getItem(i)).getParkscode())) {
                wj = i;
            }
        }
        list.getView(wj, null, b.listView).findViewById(R.id.parkName_Li).performClick();
        TestApp.waitUntil(parks::isFinishing);
        assertEquals("bjwj", new UserStore().getUser().getParkCode());
    }

    /**
     * J10 + J8: when the first park list load fails, its reload lists the parks and a location fix still
     * lists the nearby ones; the register form shows the nearby park a fix picks for the user.
     */
    @Test
    public void locationFixFindsNearbyParks() throws Exception {
        TestApp.login("13800000001", "secret1");
        StubServer.stop();
        ParkListActivity parks = Robolectric.buildActivity(ParkListActivity.class,
                ParkListActivity.newIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        ContactListBinding b = binding(parks);
        TestApp.waitUntil(() -> Screens.texts(parks).contains(parks.getString(R.string.load_error)));
        server();
        b.loadingMaskView.performClick();
        TestApp.waitUntil(() -> b.listView.getAdapter() != null);
        com.amap.api.location.AMapLocation fix = new com.amap.api.location.AMapLocation("");
        fix.setLatitude(39.99);
        fix.setLongitude(116.47);
        parks.onLocationChanged(fix);
        TestApp.waitUntil(() -> Screens.texts(parks).contains("Park one"));

        UserInfoActivity form = Robolectric.buildActivity(UserInfoActivity.class,
                UserInfoActivity.newIntent(RuntimeEnvironment.getApplication(), "13900000009")).setup().get();
        form.onLocationChanged(fix);
        TestApp.waitUntil(() -> "Park one".equals(((RegisterInfoBinding) binding(form)).parkNameTv.getText().toString()));
    }

    /** J136: the deep link signs in through SSO and opens the main screen. */
    @Test
    public void deepLinkSignsIn() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("feparks://auth?mobile=13800000001&sign=s&nonce_str=n"));
        android.content.pm.ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo;
        assertEquals(ThirdAuthActivity.class.getName(), target.name);
        link.setClassName(target.packageName, target.name);
        ThirdAuthActivity auth = Robolectric.buildActivity(ThirdAuthActivity.class, link).setup().get();
        assertEquals(PersonalHomePageActivity.class.getName(), started(auth).getComponent().getClassName());
        assertTrue(new UserStore().getUser().isLogin());
    }
}

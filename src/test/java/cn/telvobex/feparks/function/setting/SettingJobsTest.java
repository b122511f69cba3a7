/*
 * Robolectric tests drive the me tab, personal info, enterprise binding and unbinding, system
 * settings, my topics and address screens against a local server seeded before each test. Some
 * tests restart that server with smaller data built on ONE_USER. Each test logs in first, then
 * builds activities with Robolectric, taps views or calls handlers, and checks the started
 * intents, toasts, dialogs and the user held by UserStore. The helpers meTab, items and find reach
 * into the me tab's binding and the address list's adapter data so the tests can assert on what
 * the screens hold.
 */
package cn.telvobex.feparks.function.setting;

import static cn.telvobex.testsupport.Screens.started;
import static cn.telvobex.testsupport.Screens.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AboutUsBinding;
import cn.telvobex.feparks.databinding.AddressEditBinding;
import cn.telvobex.feparks.databinding.ButtonListBindingBase;
import cn.telvobex.feparks.databinding.GoodsDetailBinding;
import cn.telvobex.feparks.databinding.MainTabsBinding;
import cn.telvobex.feparks.databinding.PointMallOrderDetailBinding;
import cn.telvobex.feparks.databinding.SettingsBinding;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity;
import cn.telvobex.feparks.function.login.LoginActivity;
import cn.telvobex.feparks.function.login.LoginForVisitorActivity;
import cn.telvobex.feparks.function.pay.ApplyCardActivity;
import cn.telvobex.feparks.function.pay.ForgetPayPwdActivity;
import cn.telvobex.feparks.function.pay.UpdateAvoidPasswordActivity;
import cn.telvobex.feparks.function.pay.UpdatePayPasswordActivity;
import cn.telvobex.feparks.function.personalhome.PersonalHomePageActivity;
import cn.telvobex.feparks.function.pointmall.GoodsDetailActivity;
import cn.telvobex.feparks.function.pointmall.MallMainActivity;
import cn.telvobex.feparks.function.find.adapter.TopicAdapter;
import cn.telvobex.feparks.function.pointmall.adapter.PointGoodsAdapter;
import cn.telvobex.feparks.function.register.ParkListActivity;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.model.vo.rushbuy.AreaVO;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.feparks.user.UserStore;
import cn.telvobex.support.download.view.DownloadManageMainActivity;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.testsupport.TestApp;

/** The me tab, personal info, unbinding, system settings, my topics, addresses. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /** The server's "user" entry with the user 13800000001 alone, for tests that serve data of their own. */
    private static final String ONE_USER = "\"user\": [{\"id\": \"7\", \"username\": \"13800000001\", \"password\": \""
            + HashUtil.sha1("13800000001secret1") + "\"}]";

    /**
     * Runs before every test, so each test starts from this data unless it starts a server of its
     * own.
     */
    @Before
    public void server() throws Exception {
        // User 7 (13800000001) is usertype 2 with nickname Old and enterprise Acme. 13800000003
        // has card 100003 and no enterprise, and 13800000004 is usertype 3. Each password field is
        // the SHA-1 of the username followed by the password the tests log in with, e.g.
        // 13800000001 + secret1. Enterprise E100 (Beta), user 7's topic and the area chain 11 →
        // 1101 → 110105 feed the binding, my-topics and address tests.
        TestApp.startServer("{\"user\": [{\"id\": \"7\", \"username\": \"13800000001\", \"phone\": \"13800000001\", \"password\": \""
                + HashUtil.sha1("13800000001secret1") + "\", \"usertype\": \"2\", \"nickname\": \"Old\","
                + " \"enterprise_name\": \"Acme\", \"integral\": \"120\"}, {\"username\": \"13800000003\", \"password\": \""
                + HashUtil.sha1("13800000003secret3") + "\", \"usertype\": \"2\", \"nickname\": \"Solo\", \"card_no\": \"100003\"},"
                + " {\"username\": \"13800000004\", \"password\": \"" + HashUtil.sha1("13800000004secret4") + "\", \"usertype\": \"3\"}],"
                + " \"enterprise\": [{\"id\": \"E100\", \"enterprise_name\": \"Beta\"}],"
                + " \"topic\": [{\"userid\": \"7\", \"type\": \"1\", \"title\": \"Mine\"}],"
                + " \"pointmall\": {\"sign_score\": \"5\"}, \"pointGoods\": [{\"id\": \"g1\", \"title\": \"Cup\", \"sumIntegral\": \"0\", \"needPrice\": \"0\","
                + " \"goods_num\": \"9\", \"stock_num\": \"9\", \"consum_type\": \"2\", \"exchange_type\": \"0\"}],"
                + " \"area\": [{\"id\": \"11\", \"area_name\": \"北京\"}, {\"id\": \"1101\", \"area_name\": \"北京市\", \"area_parent_id\": \"11\"},"
                + " {\"id\": \"110105\", \"area_name\": \"朝阳区\", \"area_parent_id\": \"1101\"}]}");
    }

    /**
     * Selects the fifth tab (index 4) of the home screen's tab layout and returns the
     * SettingsBinding of the EnterpriseSettingFragment shown there. Throws AssertionError when no
     * such fragment is attached.
     */
    private static SettingsBinding meTab(Activity home) {
        ((MainTabsBinding) binding(home)).tabLayout.getTabAt(4).select();
        View screen = home.getWindow().getDecorView();
        // The bitmap is sized to the decor view, so each draw renders the whole window.
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 30 steps of 16 ms advance the main looper by about 480 ms of simulated time. Drawing
        // after each step lets the pager's scroll move on frame by frame.
        for (int i = 0; i < 30; i++) { // the pager scrolls the tab in frame by frame, as on a device
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            screen.draw(frame);
        }
        // The fragment's root view carries its data binding, so DataBindingUtil.getBinding can
        // return it without a reference to the fragment's fields.
        for (Fragment fragment : home.getFragmentManager().getFragments()) {
            if (fragment instanceof EnterpriseSettingFragment) {
                return DataBindingUtil.getBinding(fragment.getView());
            }
        }
        throw new AssertionError("no me tab");
    }

    /** J120: the header opens personal info; every row with a screen opens it; the switch row switches to the enterprise account. */
    @Test
    public void meTabRows() {
        // The returned home activity is the one meTab reads and the one whose started intents are
        // checked.
        Activity home = TestApp.login("13800000001", "secret1");
        SettingsBinding me = meTab(home);
        // For this usertype 2 user, the nickname header must start UserInfoActivity.
        Screens.tap(me.nickNameTv);
        assertEquals(UserInfoActivity.class.getName(), started(home).getComponent().getClassName());
        ListView rows = me.settingList;
        Set<String> opened = new HashSet<>();
        // Clicks every row by position and collects the class names of the activities they start.
        // Rows that start nothing (next is null) are skipped, and repeats collapse in the set, so
        // a size of 11 means eleven distinct screens.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            rows.performItemClick(null, i, rows.getAdapter().getItemId(i));
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null) {
                opened.add(next.getComponent().getClassName());
            }
        }
        // The set's text is the failure message, so a mismatch shows which screens did open.
        assertTrue(opened.toString(), opened.contains(AddressListActivity.class.getName())
                && opened.contains(SysSettingActivity.class.getName()) && opened.contains(ParkListActivity.class.getName()) && opened.size() == 11);
        // the switch row asks first, then switches to the enterprise account
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the confirmation, MainWithBottomBarActivity is started and the stored user type
        // changes from 2 to 4.
        assertEquals(MainWithBottomBarActivity.class.getName(), started(home).getComponent().getClassName());
        assertEquals("4", new UserStore().getUser().getUserType());
    }

    /** J120: a visitor's profile header asks the visitor to log in instead. */
    @Test
    public void visitorHeaderOpensVisitorLogin() {
        // 13800000004 is the usertype 3 account of the seed data.
        Activity home = TestApp.login("13800000004", "secret4");
        Screens.tap(meTab(home).nickNameTv);
        assertEquals(LoginForVisitorActivity.class.getName(), started(home).getComponent().getClassName());
    }

    /** J122: a new nickname is saved on the server and shows in the me tab. */
    @Test
    public void changeNickname() {
        Activity home = TestApp.login("13800000001", "secret1");
        SettingsBinding me = meTab(home);
        // The info screen is built directly, while `me` stays bound to the tab so its text can be
        // checked after the change.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        Screens.tap(info.findViewById(R.id.username));
        // The nickname editor is the latest dialog shown after the tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.username_edt)).setText("Newname");
        dialog.findViewById(R.id.ok).performClick();
        // The new nickname in UserStore marks that the server's answer has been stored. Idling the
        // main looper afterwards runs the queued UI work, so the me tab's text reflects it.
        TestApp.waitUntil(() -> "Newname".equals(new UserStore().getUser().getNickName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Newname", me.nickNameTv.getText().toString());
    }

    /** J122: a wrong old password is refused; after the change the new password logs in. */
    @Test
    public void changeLoginPassword() {
        TestApp.login("13800000001", "secret1");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The first pass uses wrong1 and must be refused; the second uses secret1 and must
        // succeed. Toasts are reset on each pass, so the wait sees only that pass's toast.
        for (String old : new String[]{"wrong1", "secret1"}) {
            ShadowToast.reset();
            Screens.tap(info.findViewById(R.id.changePwd));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.old_password_edt)).setText(old);
            ((EditText) dialog.findViewById(R.id.new_password_edt)).setText("secret9");
            ((EditText) dialog.findViewById(R.id.new_password2_edt)).setText("secret9");
            dialog.findViewById(R.id.ok).performClick();
            TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null);
        }
        // Only the last toast is checked, which is the success message of the secret1 pass.
        assertEquals(info.getString(R.string.update_succ), ShadowToast.getTextOfLatestToast());
        // A second login with secret9 exercises the password the server now holds.
        TestApp.login("13800000001", "secret9");
    }

    /** J122: a card holder's enterprise row: a wrong access code is refused; the right one binds the enterprise, shown on the screen. */
    @Test
    public void bindEnterprise() {
        // 13800000003 holds a card but no enterprise, so the info screen offers the enterprise row
        // that leads to binding.
        TestApp.login("13800000003", "secret3");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        Screens.tap(ReflectionHelpers.getField(binding(info), "enterpriseLayout"));
        // The intent started by the tapped row is handed to BindEnterpriseActivity, so the bind
        // screen gets the same extras.
        BindEnterpriseActivity bind = Robolectric.buildActivity(BindEnterpriseActivity.class, started(info)).setup().get();
        ((EditText) bind.findViewById(R.id.name_edt)).setText("Li Lei");
        // E999 matches no enterprise and must leave the screen open. E100 matches Beta and must
        // finish it, so isFinishing equals code.equals("E100") on each pass.
        for (String code : new String[]{"E999", "E100"}) {
            ShadowToast.reset();
            ((EditText) bind.findViewById(R.id.code_edt)).setText(code);
            bind.findViewById(R.id.bind_btn).performClick();
            TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals(code.equals("E100"), bind.isFinishing());
        }
        // Idling the main looper lets the info screen apply the binding; its enterprise text then
        // shows Beta, the name of E100.
        shadowOf(Looper.getMainLooper()).idle();
        TextView enterprise = ReflectionHelpers.getField(binding(info), "enterpriseNameText");
        assertEquals("Beta", enterprise.getText().toString());
    }

    /** J122: the enterprise row of a bound user and the pay password rows open their screens (card first). */
    @Test
    public void personalInfoLinks() {
        TestApp.login("13800000001", "secret1");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Called with a null view. User 13800000001 already has enterprise Acme, so the handler
        // opens RemoveBindActivity.
        info.bindEnterprise(null); // the row shows to card holders only
        assertEquals(RemoveBindActivity.class.getName(), started(info).getComponent().getClassName());
        // The avoid-password row starts ApplyCardActivity first. The intended
        // UpdateAvoidPasswordActivity intent travels in its "Redirect" extra.
        info.showUpdateAvoidPassword(null);
        Intent applyCard = started(info);
        assertEquals(ApplyCardActivity.class.getName(), applyCard.getComponent().getClassName());
        assertEquals(UpdateAvoidPasswordActivity.class.getName(),
                ((Intent) applyCard.getParcelableExtra("Redirect")).getComponent().getClassName());
        // The update and forget pay-password rows each start their own screen directly, with no
        // card step.
        Screens.tap(info.findViewById(R.id.update_pay_pwd));
        assertEquals(UpdatePayPasswordActivity.class.getName(), started(info).getComponent().getClassName());
        Screens.tap(info.findViewById(R.id.forget_pay_pwd));
        assertEquals(ForgetPayPwdActivity.class.getName(), started(info).getComponent().getClassName());
    }

    /** J122: a photo picked and cropped is uploaded and becomes the user's avatar. */
    @Test
    public void avatarPhoto() throws Exception {
        TestApp.login("13800000001", "secret1");
        // Camera and storage permissions are granted before the head icon is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        Screens.tap(info.findViewById(R.id.head_icon));
        // The first intent started after the tap is the photo picker; its result is supplied by
        // hand below.
        Intent picker = started(info);
        // A real 20×20 PNG is written, so the crop and upload steps have an actual image file to
        // read.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's result lists the photo's path under SELECTED_PHOTOS.
        Intent picked = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath())));
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, picked);
        // a crop that fails says why; the photo is then picked again
        shadowOf(info).receiveResult(started(info), Crop.RESULT_ERROR, new Intent().putExtra("error", new IllegalStateException("Crop failed")));
        // The toast carries the message of the exception passed as the crop's "error" extra.
        assertEquals("Crop failed", ShadowToast.getTextOfLatestToast());
        // Replaying the same picker result starts a second crop, whose intent is read next.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, picked);
        Intent crop = started(info);
        // The crop intent names its output Uri under MediaStore.EXTRA_OUTPUT. The test copies the
        // photo to that path, then returns the same Uri as a successful crop.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(photo.toPath(), new File(output.getPath()).toPath());
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        // The avatar counts as uploaded once the stored header icon begins with the local server's
        // address 127.0.0.1. String.valueOf turns a still-null icon into "null", so the check
        // returns false instead of throwing.
        TestApp.waitUntil(() -> String.valueOf(new UserStore().getUser().getHeaderIcon()).startsWith("http://127.0.0.1"));
    }

    /** J123: unbinding after confirmation clears the enterprise. */
    @Test
    public void removeBind() {
        TestApp.login("13800000001", "secret1");
        RemoveBindActivity unbind = Robolectric.buildActivity(RemoveBindActivity.class).setup().get();
        // The unbind button is found by its text 解绑.
        Screens.withText(unbind.getWindow().getDecorView(), "解绑").performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The screen finishes once the unbind has gone through, so the stored user is read only
        // after that.
        TestApp.waitUntil(unbind::isFinishing);
        UserVO user = new UserStore().getUser();
        // A cleared enterprise may come back as null or as an empty name; either passes.
        assertTrue(user.getEnterprise_name() == null || user.getEnterprise_name().isEmpty());
    }

    /** J124: switching mode stores type "4" and opens the enterprise main screen; logout opens login. */
    @Test
    public void systemSettings() {
        Activity home = TestApp.login("13800000001", "secret1");
        SysSettingActivity settings = Robolectric.buildActivity(SysSettingActivity.class).setup().get();
        ButtonListBindingBase b = binding(settings);
        // Row 3 is the mode switch, clicked by position 3 with id 3.
        b.settingList.performItemClick(null, 3, 3);
        assertEquals(MainWithBottomBarActivity.class.getName(), started(settings).getComponent().getClassName());
        assertEquals("4", new UserStore().getUser().getUserType());
        SysSettingActivity again = Robolectric.buildActivity(SysSettingActivity.class).setup().get();
        // Logout is called with a null view; the intent it starts must carry LOGOUT_FLAG_EXTRA set
        // to true.
        again.logout(null);
        Intent logout = started(again);
        assertTrue(logout.getBooleanExtra(PersonalHomePageActivity.LOGOUT_FLAG_EXTRA, false));
        org.robolectric.android.controller.ActivityController<PersonalHomePageActivity> main =
                Robolectric.buildActivity(PersonalHomePageActivity.class).setup();
        // Delivering that intent to a running PersonalHomePageActivity as a new intent must start
        // LoginActivity.
        main.newIntent(logout);
        assertEquals(LoginActivity.class.getName(), started(main.get()).getComponent().getClassName());
    }

    /** J124: the downloads and about rows open their screens; about shows the version name. */
    @Test
    public void aboutAndDownloads() {
        TestApp.login("13800000001", "secret1");
        SysSettingActivity settings = Robolectric.buildActivity(SysSettingActivity.class).setup().get();
        ListView rows = ((ButtonListBindingBase) binding(settings)).settingList;
        // Row 0 is downloads. Its intent builds DownloadManageMainActivity, whose toolbar title
        // must read 下载管理.
        rows.performItemClick(null, 0, 0);
        Activity downloads = Robolectric.buildActivity(DownloadManageMainActivity.class, started(settings)).setup().get();
        assertEquals("下载管理", ((TextView) downloads.findViewById(R.id.toolbar_title_tv)).getText().toString());
        // Row 4 is about. The expected header is the app name, then the two_blank string, then the
        // version name 1.0.0.
        rows.performItemClick(null, 4, 4);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started(settings)).setup().get();
        assertEquals(about.getString(R.string.app_name) + about.getString(R.string.two_blank) + "1.0.0",
                ((AboutUsBinding) binding(about)).appNameView.getText().toString());
    }

    /** J125: my topics opens with its three column tabs and lists the user's own topic. */
    @Test
    public void myTopics() {
        TestApp.login("13800000001", "secret1");
        MyTopicMainActivity topics = Robolectric.buildActivity(MyTopicMainActivity.class).setup().get();
        // The first TabLayout found in the window must hold three tabs, the first titled 发布.
        TabLayout tabs = Screens.find(topics.getWindow().getDecorView(), TabLayout.class);
        assertEquals("发布", tabs.getTabAt(0).getText().toString());
        assertEquals(3, tabs.getTabCount());
        // Only the seeded topic of user 7 is expected, giving one row.
        TestApp.waitUntil(() -> Screens.rows(topics) == 1);
    }

    /** J125: my topics, made again by the system (as when the phone is turned), still list only each column's own topics. */
    @Test
    public void myTopicsAfterRecreation() throws Exception {
        // The server is restarted with user 7 alone and two of that user's topics, of types 1 and
        // 3, so each column has one topic of its own.
        TestApp.startServer("{" + ONE_USER + ", \"topic\": [{\"userid\": \"7\", \"type\": \"1\", \"topicname\": \"Mine\"},"
                + " {\"userid\": \"7\", \"type\": \"3\", \"topicname\": \"Liked\"}]}");
        TestApp.login("13800000001", "secret1");
        ActivityController<MyTopicMainActivity> screen = Robolectric.buildActivity(MyTopicMainActivity.class).setup();
        TestApp.waitUntil(() -> Screens.rows(screen.get()) == 1);
        // recreate destroys the activity and builds it again. The visible list must again settle
        // at one row, not two, and still show Mine.
        screen.recreate();
        TestApp.waitUntil(() -> Screens.rows(screen.get()) == 1);
        String shown = Screens.texts(Screens.listOf(screen.get(), TopicAdapter.class));
        assertTrue(shown, shown.contains("Mine"));
    }

    /** J126: two addresses added (area picked by province, city, county), the second set as default; the points-mall exchange then shows it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addresses() {
        TestApp.login("13800000001", "secret1");
        // Each name gets a fresh edit screen and is saved in turn, so two addresses exist
        // afterwards.
        for (String name : new String[]{"Ann", "Bob"}) {
            AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
            AddressEditBinding b = binding(edit);
            b.nameEdit.setText(name);
            b.phoneEdit.setText("13800000002");
            b.addressEdit.setText("Road 1");
            assertEquals("[]", Screens.unseen(edit).toString());
            Screens.tap(b.addressText);
            // Runs the fragment transaction that the tap queued, so the area picker's ListView
            // exists before it is searched for.
            edit.getFragmentManager().executePendingTransactions();
            ListView areas = Screens.find(edit.getWindow().getDecorView(), ListView.class);
            // The first level lists one entry, 北京, the only seeded area without a parent.
            TestApp.waitUntil(() -> areas.getAdapter().getCount() == 1);
            Screens.assertBottomPanel(edit.findViewById(R.id.panel));
            // Each seeded level has exactly one child (11 → 1101 → 110105), so clicking item 0
            // three times picks province, city and county. Waiting for the expected name keeps a
            // click from landing on the previous level's list.
            for (String area : new String[]{"北京", "北京市", "朝阳区"}) {
                TestApp.waitUntil(() -> areas.getAdapter().getCount() == 1
                        && area.equals(((AreaVO) areas.getAdapter().getItem(0)).getArea_name()));
                areas.performItemClick(null, 0, 0);
            }
            // The three picked names are joined with single spaces.
            assertEquals("北京 北京市 朝阳区", b.addressText.getText().toString());
            b.saveButton.performClick();
            TestApp.waitUntil(edit::isFinishing);
        }
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                AddressListActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), true)).setup().get();
        // Both saved addresses must be loaded before the default is set.
        TestApp.waitUntil(() -> items(list).size() == 2);
        assertTrue(Screens.texts(list).contains("北京 北京市 朝阳区 Road 1"));
        // Adapter order is not assumed: Bob is taken from whichever position holds him.
        AddressVO bob = items(list).get(0).getTrue_name().equals("Bob") ? items(list).get(0) : items(list).get(1);
        list.onSetDefault(bob);
        // The list reloads with Bob's is_default set to "1".
        TestApp.waitUntil(() -> items(list).size() == 2 && "1".equals(find(list, "Bob").getIs_default()));

        MallMainActivity mall = (MallMainActivity) Screens.open("19");
        TestApp.waitUntil(() -> Screens.rows(mall) == 2);
        RecyclerView grid = Screens.find(mall.getWindow().getDecorView(), RecyclerView.class);
        // The first goods item is clicked through the activity's handler rather than its view.
        mall.onGoodsClick(((PointGoodsAdapter) grid.getAdapter()).getItem(0));
        GoodsDetailActivity detail = Screens.next(mall);
        // The detail is loaded once its loading mask is gone; confirming before that would act on
        // an empty screen.
        TestApp.waitUntil(() -> ((GoodsDetailBinding) binding(detail)).loadingMaskView.getVisibility() == View.GONE);
        detail.onConfirm(0, 1);
        PointMallOrderDetailBinding exchange = binding(Screens.next(detail));
        // The exchange screen's receiver must become Bob, the address just made default.
        TestApp.waitUntil(() -> exchange.receiverNameTv.getText().toString().contains("Bob"));
    }

    /** J126: deleting an address asks first; after the confirmation the list no longer shows it. */
    @Test
    public void deleteAddress() throws Exception {
        // The server is restarted with user 7 and two addresses, Ann and Bob, both owned by that
        // user.
        TestApp.startServer("{" + ONE_USER + ", \"address\": [{\"userid\": \"7\", \"true_name\": \"Ann\"},"
                + " {\"userid\": \"7\", \"true_name\": \"Bob\"}]}");
        TestApp.login("13800000001", "secret1");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                AddressListActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), true)).setup().get();
        TestApp.waitUntil(() -> items(list).size() == 2);
        // Deleting first shows a confirmation dialog; its positive button is clicked next.
        list.onDelete(find(list, "Ann"));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the confirmation the list holds one item, and that item is Bob.
        TestApp.waitUntil(() -> items(list).size() == 1 && find(list, "Bob") != null);
    }

    /**
     * The adapter's raw type is cast to LoadMoreAdapter of AddressVO, which needs the unchecked
     * suppression.
     */
    @SuppressWarnings("unchecked")
    private static List<AddressVO> items(AddressListActivity list) {
        // Before loading finishes the list may have no adapter; an empty list is returned then, so
        // wait conditions can be checked at any time.
        Object adapter = list.getRecyclerView().getListView().getAdapter();
        return adapter == null ? java.util.Collections.emptyList()
                : ((cn.telvobex.support.view.swiperefresh.LoadMoreAdapter<AddressVO>) adapter).getData();
    }

    /**
     * Returns the first loaded address whose true name equals name, or null. Calling equals on
     * name means a null true name simply does not match.
     */
    private static AddressVO find(AddressListActivity list, String name) {
        for (AddressVO a : items(list)) {
            if (name.equals(a.getTrue_name())) {
                return a;
            }
        }
        return null;
    }
}

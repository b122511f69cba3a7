package cn.telvobex.feparks.function.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AddressEditBinding;
import cn.telvobex.feparks.databinding.ButtonListBindingBase;
import cn.telvobex.feparks.databinding.MainTabsBinding;
import cn.telvobex.feparks.databinding.SettingsBinding;
import cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity;
import cn.telvobex.feparks.function.login.LoginActivity;
import cn.telvobex.feparks.function.personalhome.PersonalHomePageActivity;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.model.vo.rushbuy.AreaVO;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.feparks.user.UserStore;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.testsupport.TestApp;

/** Issue 26: the me tab, personal info, unbinding, system settings, my topics, addresses. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @Before
    public void server() throws Exception {
        TestApp.startServer("{\"user\": [{\"username\": \"13800000001\", \"phone\": \"13800000001\", \"password\": \""
                + HashUtil.sha1("13800000001secret1") + "\", \"usertype\": \"2\", \"nickname\": \"Old\","
                + " \"enterprise_name\": \"Acme\"}],"
                + " \"province\": [{\"id\": \"11\", \"area_name\": \"北京\"}], \"city\": [{\"id\": \"1101\", \"area_name\": \"北京市\"}],"
                + " \"county\": [{\"id\": \"110105\", \"area_name\": \"朝阳区\"}]}");
    }

    private static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Intent started(Activity activity) {
        TestApp.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static SettingsBinding meTab(Activity home) {
        ((MainTabsBinding) binding(home)).tabLayout.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : home.getFragmentManager().getFragments()) {
            if (fragment instanceof EnterpriseSettingFragment) {
                return DataBindingUtil.getBinding(fragment.getView());
            }
        }
        throw new AssertionError("no me tab");
    }

    /** J120: the header opens personal info; every row with a screen opens it. */
    @Test
    public void meTabRows() {
        Activity home = TestApp.login("13800000001", "secret1");
        SettingsBinding me = meTab(home);
        me.userInfoBackground.performClick();
        assertEquals(UserInfoActivity.class.getName(), started(home).getComponent().getClassName());
        ListView rows = me.settingList;
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            rows.performItemClick(null, i, rows.getAdapter().getItemId(i));
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null) {
                opened.add(next.getComponent().getClassName());
            }
        }
        assertTrue(opened.toString(), opened.contains(AddressListActivity.class.getName())
                && opened.contains(SysSettingActivity.class.getName()) && opened.size() == 10);
    }

    /** J122: a new nickname is saved on the server and shows in the me tab. */
    @Test
    public void changeNickname() {
        Activity home = TestApp.login("13800000001", "secret1");
        SettingsBinding me = meTab(home);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.changeUserName(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.username_edt)).setText("Newname");
        dialog.findViewById(R.id.ok).performClick();
        TestApp.waitUntil(() -> "Newname".equals(new UserStore().getUser().getNickName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Newname", me.nickNameTv.getText().toString());
    }

    /** J123: unbinding after confirmation clears the enterprise. */
    @Test
    public void removeBind() {
        TestApp.login("13800000001", "secret1");
        RemoveBindActivity unbind = Robolectric.buildActivity(RemoveBindActivity.class).setup().get();
        unbind.removeBind(null);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.waitUntil(unbind::isFinishing);
        UserVO user = new UserStore().getUser();
        assertTrue(user.getEnterprise_name() == null || user.getEnterprise_name().isEmpty());
    }

    /** J124: switching mode stores type "4" and opens the enterprise main screen; logout opens login. */
    @Test
    public void systemSettings() {
        Activity home = TestApp.login("13800000001", "secret1");
        SysSettingActivity settings = Robolectric.buildActivity(SysSettingActivity.class).setup().get();
        ButtonListBindingBase b = binding(settings);
        b.settingList.performItemClick(null, 3, 3);
        assertEquals(MainWithBottomBarActivity.class.getName(), started(settings).getComponent().getClassName());
        assertEquals("4", new UserStore().getUser().getUserType());
        SysSettingActivity again = Robolectric.buildActivity(SysSettingActivity.class).setup().get();
        again.logout(null);
        Intent logout = started(again);
        assertTrue(logout.getBooleanExtra(PersonalHomePageActivity.LOGOUT_FLAG_EXTRA, false));
        org.robolectric.android.controller.ActivityController<PersonalHomePageActivity> main =
                Robolectric.buildActivity(PersonalHomePageActivity.class).setup();
        main.newIntent(logout);
        assertEquals(LoginActivity.class.getName(), started(main.get()).getComponent().getClassName());
    }

    /** J125: my topics opens with its column tabs. */
    @Test
    public void myTopics() {
        Activity home = TestApp.login("13800000001", "secret1");
        MyTopicMainActivity topics = Robolectric.buildActivity(MyTopicMainActivity.class).setup().get();
        assertTrue(!topics.isFinishing());
    }

    /** J126: two addresses added, the second set as default. */
    @Test
    public void addresses() {
        TestApp.login("13800000001", "secret1");
        for (String name : new String[]{"Ann", "Bob"}) {
            AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
            AddressEditBinding b = binding(edit);
            b.nameEdit.setText(name);
            b.phoneEdit.setText("13800000002");
            b.addressEdit.setText("Road 1");
            AreaVO p = area("11", "北京"), c = area("1101", "北京市"), d = area("110105", "朝阳区");
            edit.onAreaSelected(p, c, d);
            b.saveButton.performClick();
            TestApp.waitUntil(edit::isFinishing);
        }
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                AddressListActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), true)).setup().get();
        TestApp.waitUntil(() -> items(list).size() == 2);
        AddressVO bob = items(list).get(0).getTrue_name().equals("Bob") ? items(list).get(0) : items(list).get(1);
        list.onSetDefault(bob);
        TestApp.waitUntil(() -> items(list).size() == 2 && "1".equals(find(list, "Bob").getIs_default()));
    }

    private static AreaVO area(String id, String name) {
        AreaVO a = new AreaVO();
        a.setId(id);
        a.setArea_name(name);
        return a;
    }

    @SuppressWarnings("unchecked")
    private static List<AddressVO> items(AddressListActivity list) {
        Object adapter = list.getRecyclerView().getListView().getAdapter();
        return adapter == null ? java.util.Collections.emptyList()
                : ((cn.telvobex.support.view.swiperefresh.LoadMoreAdapter<AddressVO>) adapter).getData();
    }

    private static AddressVO find(AddressListActivity list, String name) {
        for (AddressVO a : items(list)) {
            if (name.equals(a.getTrue_name())) {
                return a;
            }
        }
        return null;
    }
}

/*
 * Settings hub that lists entries from resource arrays and routes taps by list position. onCreate
 * locks portrait, builds SettingVO items from the parallel name and icon arrays, and hands them to
 * a SettingAdapter with this activity as item-click handler. onItemClick maps positions 0 to 4 to
 * download management, an upgrade check, lock settings, an account-type switch or the about
 * screen. Failures of logout requests are kept from the base handler, and onDestroy detaches the
 * Umeng update listener.
 */
package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ButtonListBindingBase;
import cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity;
import cn.telvobex.feparks.function.lock.LockSettingActivity;
import cn.telvobex.feparks.function.personalhome.PersonalHomePageActivity;
import cn.telvobex.feparks.function.setting.adapter.SettingAdapter;
import cn.telvobex.feparks.function.upgrade.UpgradeService;
import cn.telvobex.feparks.model.holder.UserTypeSwitchedEvent;
import cn.telvobex.feparks.model.protocol.LogoutRequest;
import cn.telvobex.feparks.model.vo.SettingVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.download.view.DownloadManageMainActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.utils.UserManager;

import com.umeng.update.UmengUpdateListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置中心
 */
public class SysSettingActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    public static Intent newIntent(Context context) {
        return new Intent(context, SysSettingActivity.class);
    }

    /**
     * Filled by loadSettings and read again in onItemClick, which checks the title at index 3.
     */
    List<SettingVO> settings = new ArrayList<>();
    ButtonListBindingBase binding;

    /**
     * Loops over the names length and reads icons at the same index, so the icon array needs at
     * least as many entries as the name array.
     */
    private List<SettingVO> loadSettings() {
        String[] names = getResources().getStringArray(R.array.sys_setting_name);
        Drawable[] icons = ThemeDrawables.getDrawables(this, R.array.sys_setting_icon);
        for (int i = 0; i < names.length; i++) {
            SettingVO model = new SettingVO();
            model.setName(names[i]);
            model.setIcon(icons[i]);
            // Items are appended to the field itself, so the returned list and settings are the
            // same object.
            settings.add(model);
        }
        return settings;
    }

    /**
     * The View parameter lets a layout click wire to this; it delegates to the inherited logout().
     */
    public void logout(View view) {
        logout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the request and result codes; no result is acted on here.
        Log.e("Test", "onActivityResult=========requestCode==" + requestCode + "  resultCode=" + resultCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is fixed before the content view is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = DataBindingUtil.setContentView(this, R.layout.setting_sys);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.setting));

        // loadSettings runs once here, so settings and the adapter's items share the same order
        // that onItemClick relies on.
        SettingAdapter adapter = new SettingAdapter(this, loadSettings());
        binding.settingList.setAdapter(adapter);
        binding.settingList.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cast on null selects the UmengUpdateListener overload, so the agent holds no
        // listener once this activity is destroyed.
        com.umeng.update.UmengUpdateAgent.setUpdateListener((UmengUpdateListener) null);
    }

    @Override
    protected void onFailure(Request request, String errorType, String content) {
        // Failures of a LogoutRequest are not passed on to the base handler; every other failure
        // is.
        if (!(request instanceof LogoutRequest)) {
            super.onFailure(request, errorType, content);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the order of the sys_setting_name array.
        switch (position) {
            case 0:
                Intent mIntent = new Intent(this, DownloadManageMainActivity.class);
                startActivity(mIntent);
                break;
            case 1:
                // The toast is shown before the check starts, as feedback while UpgradeService
                // runs.
                ToastUtils.showToast("获取新版本...");
                UpgradeService.upgrade(this, false);
                break;
            case 2:
                startActivity(LockSettingActivity.newIntent(this));
                break;
            case 3:
                // Position 3 depends on its title: when the array has the account-switch entry
                // there it toggles the user type, otherwise it opens About, so the same code
                // serves lists with or without that entry.
                if ("切换帐号".equals(settings.get(3).getName())) {
                    UserVO user = UserManager.getInstance().getUser();
                    // Toggles between "4" and "2": a type "4" user becomes "2" and goes to the
                    // personal home page, and any other type becomes "4" and goes to the
                    // bottom-bar main screen.
                    if ("4".equals(user.getUserType())) {
                        user.setUserType("2");
                        UserManager.getInstance().saveUser(user);
                        startActivity(PersonalHomePageActivity.createIntent(SysSettingActivity.this));
                    } else {
                        user.setUserType("4");
                        UserManager.getInstance().saveUser(user);
                        startActivity(MainWithBottomBarActivity.createIntent(SysSettingActivity.this));
                    }
                    // The new type is saved before the event is posted so subscribers read it, and
                    // finish removes this screen so Back does not return to it.
                    EventBus.getDefault().post(new UserTypeSwitchedEvent());
                    finish();
                } else {
                    startActivity(AboutActivity.newIntent(this));
                }
                break;
            case 4:
                startActivity(AboutActivity.newIntent(this));
                break;
        }
    }
}

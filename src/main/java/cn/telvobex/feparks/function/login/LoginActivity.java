/*
 * Two-tab entry screen that switches between LoginFragment and RegisterFragment inside one
 * container, plus a hidden debug entry. Fragments are created lazily on first selection, tagged
 * with their tab id, and kept in the fragments map. Tabs are hidden and shown rather than
 * replaced, so each fragment keeps its state. onCreate reattaches fragments that were restored
 * under those tags, builds the login tab first, and switches to register when no stored user
 * exists.
 */
package cn.telvobex.feparks.function.login;

import android.app.FragmentTransaction;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.LoginTabsBinding;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.user.UserStore;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.RequestHelper;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    public static int STATE_LOGGING = 0;
    public static int STATE_FAILED = 1;

    private LoginTabsBinding binding;
    private Map<Integer, BaseFragment> fragments = new HashMap<>();
    private UserStore userStore;

    // 隐藏入口
    int clickThreshold = 8;
    int clickCount;
    long lastClickTime;

    /**
     * Every known fragment is hidden and the target is then shown or added, all in one
     * transaction, so only one tab is visible after the commit.
     */
    private void showTab(int tabId) {
        updateTabIndicator(tabId);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        showFragment(transaction, tabId);
        transaction.commit();
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        for (Integer key : fragments.keySet()) {
            transaction.hide(fragments.get(key));
        }
    }

    private void showFragment(FragmentTransaction transaction, Integer itemId) {
        BaseFragment fragment = fragments.get(itemId);

        if (fragment == null) {
            // Any id other than register_tab creates a LoginFragment.
            if (itemId == R.id.register_tab) {
                fragment = RegisterFragment.newInstance(false);
            } else {
                fragment = LoginFragment.newInstance();
            }
            transaction.add(R.id.frg_container, fragment, String.valueOf(itemId));
            fragments.put(itemId, fragment);
        } else
            transaction.show(fragment);
    }

    private void updateTabIndicator(int checkedId) {
        if (checkedId == R.id.register_tab) {
            binding.registerDivider.setBackgroundResource(R.color.primary_text);
            binding.loginDivider.setBackgroundResource(R.color.grey_label_text);
        } else {
            binding.loginDivider.setBackgroundResource(R.color.primary_text);
            binding.registerDivider.setBackgroundResource(R.color.grey_label_text);
        }
    }

    @Override
    public void onClick(View view) {
        showTab(view.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userStore = new UserStore();
        UserVO user = userStore.getUser();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        binding = DataBindingUtil.setContentView(this, R.layout.login_main);
        // After recreation the FragmentManager has already re-added the fragments; without putting
        // them back into the map, showFragment would add duplicates.
        for (int tabId : new int[]{R.id.login_tab, R.id.register_tab}) {
            BaseFragment restored = (BaseFragment) getFragmentManager().findFragmentByTag(String.valueOf(tabId));
            if (restored != null) {
                fragments.put(tabId, restored);
            }
        }
        // 登录页先建好：注册成功后由它接收 LoginResponseHolder 并进入主页
        showTab(R.id.login_tab);
        // With no stored user both showTab calls run, so register ends up visible and login stays
        // added but hidden.
        if (user == null) {
            showTab(R.id.register_tab);
        }

        binding.registerTab.setOnClickListener(this);
        binding.loginTab.setOnClickListener(this);
    }

    public void toDebugMode(View view) {
        long clickTime = System.currentTimeMillis();
        // A tap within 200 ms of the previous one adds to the count; a slower tap resets it to 1.
        // Eight taps 150 ms apart count 1 through 8 and open the dialog on the eighth, while a
        // ninth fast tap makes 9 and does not reopen it.
        if (clickTime - lastClickTime < 200) {
            clickCount++;
        } else {
            clickCount = 1;
        }
        lastClickTime = clickTime;
        if (clickCount == clickThreshold) {
            DebugSettingDialog debugDialog = DebugSettingDialog.newInstance();
            debugDialog.setUrlTypeListener(new DebugSettingDialog.UrlTypeListener() {
                @Override
                public void onUrlTypeSelected(int type, String url) {
                    // Type 1 sets the entered URL; any other type passes an empty string instead.
                    if (type == 1) {
                        RequestHelper.setDebugUrl(url);
                    } else {
                        RequestHelper.setDebugUrl("");
                    }
                }
            });
            debugDialog.show(getFragmentManager(), "dialog");
        }
    }

}

/*
 * Hosts the password-reset flow by placing a RegisterFragment, created with newInstance(true),
 * into frg_container under a translucent status bar.
 */
package cn.telvobex.feparks.function.login;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.WindowManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.user.UserStore;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.component.BaseFragment;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, ForgetPasswordActivity.class);
    }

    private Map<Integer, BaseFragment> fragments = new HashMap<>();
    private UserStore userStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userStore = new UserStore();
        userStore.getUser();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        DataBindingUtil.setContentView(this, R.layout.forget_password_main);
        // The fragment is added only on first creation; after recreation the FragmentManager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.frg_container, RegisterFragment.newInstance(true));
            transaction.commit();
        }
    }

}

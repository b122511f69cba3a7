/*
 * Draws a nine-dot pattern lock that either checks an entered pattern against the stored one or
 * records a new pattern in two rounds. It records a new pattern when no pattern is stored or when
 * the screen is opened in update mode. Both paths share the UserPrefs flag ISSETTING_LOCK_PASSWORD
 * and the value under the pattern key, which holds PayUtils.encryptValue of the SHA-1 of the
 * pattern string. After a new pattern is confirmed, the screen posts LockStateEvent so listeners
 * such as LockTipActivity close, then finishes.
 */
package cn.telvobex.feparks.function.lock;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.Lock9Binding;
import cn.telvobex.feparks.model.event.LockStateEvent;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;

import com.takwolf.android.lock9.Lock9View;

import de.greenrobot.event.EventBus;

public class LockActivity extends BaseActivity {

    private Lock9Binding binding;
    /**
     * First round of a new pattern. While it is empty, the next finished pattern is treated as the
     * first entry rather than the confirmation.
     */
    private String firstPassword = "";

    public static Intent newIntent(Context context) {
        return new Intent(context, LockActivity.class);
    }

    public static Intent newIntent(Context context, Boolean isUpdatePwd) {
        Intent intent = new Intent(context, LockActivity.class);
        intent.putExtra("is_update_pwd", isUpdatePwd);
        return intent;
    }

    /**
     * Layout click handler that delegates to the inherited logout, which is the only exit besides
     * a correct pattern when back is blocked.
     */
    public void goLogin(View view) {
        logout();
    }

    @Override
    public void onBackPressed() {
        // Back is honoured only when no pattern is set or in update mode; otherwise the press is
        // swallowed.
        if (!UserPrefs.getInstance().get("ISSETTING_LOCK_PASSWORD", false)
                || getIntent().getBooleanExtra("is_update_pwd", false)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(Color.WHITE);
        binding = DataBindingUtil.setContentView(this, R.layout.lock_activity);

        final Boolean isUpdatePwd = getIntent().getBooleanExtra("is_update_pwd", false);
        binding.lock9View.setCallBack(new Lock9View.CallBack() {
            @Override
            public void onFinish(String inputPassword) {
                if (UserPrefs.getInstance().get("ISSETTING_LOCK_PASSWORD", false) && !isUpdatePwd) {
                    // the stored value is the encrypted hash of the lock pattern
                    String password = UserPrefs.getInstance().get("[B@1590756", "");
                    // An empty stored value fails even when the flag is set, so the error tip
                    // shows instead of unlocking.
                    if (StringUtils.isNotEmpty(password) && password.equals(PayUtils.encryptValue(HashUtil.sha1(inputPassword)))) {
                        finish();
                    } else {
                        binding.lockTip.setText(getResources().getString(R.string.lock_error_tip2));
                    }
                } else {
                    if (StringUtils.isEmpty(firstPassword)) {
                        firstPassword = inputPassword;
                        binding.lockTip.setText(getResources().getString(R.string.lock_confirm));
                    } else if (!firstPassword.equals(inputPassword)) {
                        ToastUtils.showToast(getResources().getString(R.string.lock_error_tip));
                    } else {
                        ToastUtils.showToast(getResources().getString(R.string.lock_setting_success));
                        UserPrefs.getInstance().put("ISSETTING_LOCK_PASSWORD", true);
                        UserPrefs.getInstance().put("[B@1590756", PayUtils.encryptValue(HashUtil.sha1(inputPassword)));
                        EventBus.getDefault().post(new LockStateEvent());
                        finish();
                    }
                }
            }
        });
    }

}

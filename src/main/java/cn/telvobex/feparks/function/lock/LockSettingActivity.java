/*
 * Security settings screen that turns the pattern lock on or off. The checkbox starts from
 * ISSETTING_LOCK_PASSWORD. Unchecking it clears the flag and the stored pattern value at once,
 * while checking it only reveals the set-pattern row and stores nothing. Tapping that row opens
 * LockActivity in update mode when a pattern exists, or LockTipActivity when none is set.
 */
package cn.telvobex.feparks.function.lock;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.LockSettingBinding;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.preferences.UserPrefs;

public class LockSettingActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, LockSettingActivity.class);
    }

    private LockSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.lock_setting_activity);
        setupToolbar(binding, true);
        setToolbarTitle("安全设置");

        Boolean islocked = UserPrefs.getInstance().get("ISSETTING_LOCK_PASSWORD", false);
        if (islocked) {
            binding.lockCheckbox.setChecked(true);
        } else {
            binding.doLockLayout.setVisibility(View.GONE);
        }

        binding.lockCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.doLockLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.doLockLayout.setVisibility(View.GONE);
                    // Clearing both keys makes LockActivity skip its verify branch and go straight
                    // to setting a new pattern.
                    UserPrefs.getInstance().put("ISSETTING_LOCK_PASSWORD", false);
                    UserPrefs.getInstance().put("[B@1590756", "");
                }
            }
        });

        binding.doLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read again at click time instead of reusing islocked, because the
                // checkbox may have cleared it since onCreate.
                if (UserPrefs.getInstance().get("ISSETTING_LOCK_PASSWORD", false)) {
                    startActivity(LockActivity.newIntent(LockSettingActivity.this, true));
                } else {
                    startActivity(LockTipActivity.newIntent(LockSettingActivity.this));
                }
            }
        });
    }

}

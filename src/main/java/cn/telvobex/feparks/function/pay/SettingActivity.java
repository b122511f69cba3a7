/*
 * Shows the payment settings screen with the current no-password limit per transaction, and opens
 * the screens that change passwords or that limit. The limit is read again in onResume, so the
 * label is refreshed after returning from UpdateAvoidPasswordActivity.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AvoidPasswordBinding;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.PayUtils;

public class SettingActivity extends BaseActivity {
    private AvoidPasswordBinding binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    /**
     * Maps the stored value "20000" to 200元/笔 and "10000" to 100元/笔. Any other value, including
     * null, shows 50元/笔.
     */
    private void showPayLimit(String payLimit) {
        if ("20000".equals(payLimit)) {
            binding.avoidPswAmountTv.setText("200元/笔");
        } else if ("10000".equals(payLimit)) {
            binding.avoidPswAmountTv.setText("100元/笔");
        } else {
            binding.avoidPswAmountTv.setText("50元/笔");
        }
    }

    public void forgetPassword(View view){
        startActivity(ForgetPayPwdActivity.newIntent(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pay_setting_activity);
        setupToolbar(binding, true);

        setToolbarTitle(getString(R.string.pay_setting));
    }

    /**
     * Reading the limit here rather than in onCreate keeps the label current whenever the screen
     * comes back into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        showPayLimit(PayUtils.getPayTimeout());
    }

    public void showUpdateAvoidPassword(View view) {
        startActivity(UpdateAvoidPasswordActivity.createIntent(this));
    }

    public void showUpdatePassword(View view) {
        startActivity(UpdatePayPasswordActivity.createIntent(this));
    }
}

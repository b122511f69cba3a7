/*
 * Shows a recharge success page filled from the static recharge fields of TrafficMainActivity.
 * finish(View) lets a layout click close it.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PayRechargeResultBinding;
import cn.telvobex.support.component.BaseActivity;

public class TrafficRechargeResultActivity extends BaseActivity {
    private PayRechargeResultBinding binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, TrafficRechargeResultActivity.class);
    }

    public void finish(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pay_traffic_recharge_result);

        setupToolbar(binding, true);

        // String concatenation turns a null amount into "null元".
        binding.setRechargeAmount(TrafficMainActivity.rechargeAmount + "元");
        binding.setRechargeDesc(TrafficMainActivity.rechargeDesc);
        binding.setRechargeDate(TrafficMainActivity.rechargeDate);
        setToolbarTitle(getString(R.string.recharge_success));
    }
}

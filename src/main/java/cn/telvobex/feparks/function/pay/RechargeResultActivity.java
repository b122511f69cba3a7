/*
 * Shows the recharge success page. As it is created, it posts CardAppliedEvent on the default
 * EventBus, so subscribers such as RechargeActivity finish. The back key and the my-card button
 * only close this page through closePage.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ApplyBinding;
import cn.telvobex.feparks.model.holder.CardAppliedEvent;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.ThemeDrawables;

import de.greenrobot.event.EventBus;

public class RechargeResultActivity extends BaseActivity {
    private ApplyBinding binding;

    public static Intent newIntent(Context context) {
        return new Intent(context, RechargeResultActivity.class);
    }

    private void closePage() {
        finish();
    }

    public void goMyCard(View view) {
        closePage();
    }

    /**
     * Overridden so that Back does exactly what the my-card button does.
     */
    @Override
    public void onBackPressed() {
        closePage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pay_recharge_result);
        setupToolbar(binding, true);
        getIntent().getStringExtra("RECHARGE_AMOUNT");

        setToolbarTitle(getString(R.string.recharge_success));
        // Posted from onCreate, so the recharge screen closes as soon as this page appears.
        EventBus.getDefault().post(new CardAppliedEvent());

        // The button background is a pressed-state drawable in the theme text color, using 2 dp
        // converted to whole pixels.
        binding.applyBtn.setBackgroundDrawable(ThemeDrawables.createPressStateDrawable(ThemeDrawables.getTextColor(), ScreenUtils.dpToPxRounded(2)));
    }
}

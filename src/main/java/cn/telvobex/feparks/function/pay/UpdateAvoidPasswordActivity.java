/*
 * Lets a logged-in user pick a password-free payment limit of 50, 100 or 200 and sends it to the
 * server. onCreate styles the three radio buttons and the submit button, preselects the option
 * matching the value from PayUtils.getPayTimeout, and wires submit. A click converts the choice to
 * cents, stores it in maxPayAmount and sends a signed UpdateMaxPayRequest. On a response the
 * server message is toasted, maxPayAmount is passed to PayUtils.saveUserIdRaw, the loading dialog
 * is hidden and the screen closes.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AvoidPasswordBinding2;
import cn.telvobex.feparks.model.protocol.pay.UpdateMaxPayRequest;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ThemeDrawables;

@ActivityConfig(needLogin = true, needPayPassword = true, needCard = true)
public class UpdateAvoidPasswordActivity extends BaseActivity {

    private AvoidPasswordBinding2 binding;
    /**
     * This is set on each submit click and read again in onResponse, so the value saved there is
     * the last one sent.
     */
    private String maxPayAmount;

    public static Intent createIntent(Context context) {
        return new Intent(context, UpdateAvoidPasswordActivity.class);

    }

    private void setupViews() {
        styleRadioButton(binding.radio50);
        styleRadioButton(binding.radio100);
        styleRadioButton(binding.radio200);

        binding.submitBtn.setBackgroundDrawable(ThemeDrawables.createPressStateDrawable(ThemeDrawables.getTextColor(), ScreenUtils.dpToPxRounded(5)));
    }

    private void styleRadioButton(RadioButton radioBtn) {
        ColorStateList colorList = ThemeDrawables.createColorStateList(Color.parseColor("#ffffff"), Color.parseColor("#000000"));
        radioBtn.setBackgroundDrawable(ThemeDrawables.createCheckStateDrawable(ThemeDrawables.getTextColor(), Paint.Style.FILL, 1.0F, ThemeDrawables.getBorderColor(), Paint.Style.STROKE, ScreenUtils.spToPx(getResources(), 1.0F), ScreenUtils.dpToPxRounded(3)));
        radioBtn.setTextColor(colorList);
    }

    private void selectOption(String amountStr) {
        // Stored values are in cents: "20000" selects 200, "10000" selects 100, and anything else,
        // including null, selects 50.
        if ("20000".equals(amountStr)) {
            binding.radio200.setChecked(true);

        } else if ("10000".equals(amountStr)) {
            binding.radio100.setChecked(true);
        } else {
            binding.radio50.setChecked(true);
        }
    }


    private void loadCurrentLimit() {
        selectOption(PayUtils.getPayTimeout());
        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The int cents value becomes a string; choosing 100 gives "10000".
                maxPayAmount = getSelectedAmount() + "";
                submitMaxPay(maxPayAmount);
            }
        });
    }

    private void submitMaxPay(String maxPayAmount) {
        UpdateMaxPayRequest updateMaxPayRequest = new UpdateMaxPayRequest();
        updateMaxPayRequest.setMaxpay(maxPayAmount);
        // A fresh random nonce is set before signing. The signature takes the value from
        // PayUtils.getDecryptedUserId as its second argument.
        updateMaxPayRequest.setNonce_str(PayUtils.randomCode());
        updateMaxPayRequest.setSign(PayUtils.signObject(updateMaxPayRequest, PayUtils.getDecryptedUserId()));
        showLoadingDialog();
        request4Https(updateMaxPayRequest, Response.class);
    }

    // selected limit in cents
    private int getSelectedAmount() {
        // The default of 50 applies whenever the checked id is neither the 100 nor the 200 button,
        // including -1 when none is checked. Example: 200 checked returns 20000.
        int amount = 50;
        switch (binding.amountGroup.getCheckedRadioButtonId()) {
            case R.id.avoid_psw_100:
                amount = 100;
                break;
            case R.id.avoid_psw_200:
                amount = 200;
                break;
        }
        return amount * 100;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pay_update_avoid_password_activity);

        setupToolbar(binding, true);
        setToolbarTitle("设置免密支付额度");

        setupViews();
        loadCurrentLimit();
    }

    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        super.onFailure(request, errorCode, errorMessage);
        if (StringUtils.isEmpty(errorMessage)) {
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // The toast shows whatever message text the response carries.
        Toast.makeText(this, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
        PayUtils.saveUserIdRaw(maxPayAmount);
        hiddenLoadingDialog();
        finish();
    }
}

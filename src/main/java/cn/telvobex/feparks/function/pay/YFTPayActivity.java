/*
 * Displays one order parsed from JSON and pays it after the user enters a pay password. The pay
 * button disables itself and opens a PasswordDialog. The entered password is SHA-1 hashed and
 * passed with a PayByScanRequest to PayUtils.signObject before the request goes out over HTTPS.
 * Two server error codes reopen the dialog, and any other failure re-enables the button. A
 * successful response opens BillDetailActivity with the order summary and finishes this screen.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OrderDetailBinding;
import cn.telvobex.feparks.model.event.PayCancelEvent;
import cn.telvobex.feparks.model.protocol.PayByScanRequest;
import cn.telvobex.feparks.model.vo.OrderInfo;
import cn.telvobex.feparks.model.vo.PayMessageVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.view.PasswordDialog;

import de.greenrobot.event.EventBus;

/**
 * FEParks
 * 扫码支付结果
 */
@ActivityConfig(needLogin = true, needPayPassword = true)
public class YFTPayActivity extends BaseActivity {
    private OrderDetailBinding binding;

    private OrderInfo orderInfo;
    private PasswordDialog payDialog;
    private String bizInfo;// 业务信息

    /**
     * orderInfo is a JSON string that onCreate parses into OrderInfo. bizInfo is optional and sent
     * as the request detail when not empty.
     */
    public static Intent createIntent(Context context, String orderInfo, String bizInfo) {
        Intent intent = new Intent(context, YFTPayActivity.class);
        intent.putExtra("ORDER_INFO", orderInfo);
        intent.putExtra("BIZ_INFO", bizInfo);
        return intent;
    }

    private void setupListeners() {
        payDialog.setPasswordListener(new PasswordDialog.PasswordListener() {

            @Override
            public void onPasswordInput(String password) {
                payByPassword(password);
            }

            @Override
            public void onCancel() {
                // Cancelling the dialog restores the button, which was disabled when the dialog
                // opened.
                setPayButtonEnabled(true);
            }
        });

        binding.payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayButtonEnabled(false);
                showPayDialog();
            }
        });
    }

    /**
     * Only the SHA-1 hash of the password reaches signObject. The password itself is never set on
     * the request.
     */
    private void payByPassword(String password) {
        PayByScanRequest request = new PayByScanRequest();
        request.setMember_id(PayUtils.getStoredUserId());
        request.setOrder_id(orderInfo.getOrder_id());
        request.setNonce_str(PayUtils.randomCode());
        request.setSign(PayUtils.signObject(request, HashUtil.sha1(password)));
        if (StringUtils.isNotEmpty(bizInfo)) request.setDetail(bizInfo);
        request4Https(request, Response.class);
        showLoadingDialog();
    }

    private void setPayButtonEnabled(boolean enabled) {
        binding.payBtn.setEnabled(enabled);
        // The label switches between the pay and paying strings along with the enabled state.
        binding.payBtn.setText(enabled ? R.string.pay : R.string.paying);
    }

    private void showPayDialog() {
        payDialog.show();
    }

    private void pay() {
        String password = PayUtils.getDecryptedUserId();
        PayByScanRequest request = new PayByScanRequest();
        request.setMember_id(PayUtils.getStoredUserId());
        request.setOrder_id(orderInfo.getOrder_id());
        request.setNonce_str(PayUtils.randomCode());
        request.setSign(PayUtils.signObject(request, password));
        request4Https(request, Response.class);
        showLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Lets other components know the payment was abandoned after the screen handles back.
        EventBus.getDefault().post(new PayCancelEvent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.pay_scan_result);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.scan_pay));
        payDialog = new PasswordDialog(this);

        setupListeners();

        orderInfo = JsonUtils.fromJson(getIntent().getStringExtra("ORDER_INFO"), OrderInfo.class);
        bizInfo = getIntent().getStringExtra("BIZ_INFO");
        // An unparsable intent extra or an empty order id makes the screen finish before any
        // payment can be attempted. A fee rejected by StringUtils.isPositiveInt does the same.
        if (orderInfo == null || StringUtils.isEmpty(orderInfo.getOrder_id())) {
            ToastUtils.showToast("无效订单");
            finish();
        } else if (!StringUtils.isPositiveInt(orderInfo.getActual_fee())) {
            ToastUtils.showToast(R.string.error_invalidate_money);
            finish();
        } else {
            binding.setOrderInfo(orderInfo);
            // Posted so line counts are read after layout. If either the detail or the name wraps
            // past one line, both are left-aligned together.
            binding.detailTv.post(new Runnable() {
                @Override
                public void run() {
                    if (binding.detailTv.getLineCount() > 1 || binding.nameTv.getLineCount() > 1) {
                        binding.detailTv.setGravity(Gravity.LEFT);
                        binding.nameTv.setGravity(Gravity.LEFT);
                    }
                }
            });
        }

        // Pressed-state background built from the theme text color with 2 dp corner radius.
        binding.payBtn.setBackgroundDrawable(ThemeDrawables.createPressStateDrawable(ThemeDrawables.getTextColor(), ScreenUtils.dpToPxRounded(2)));
    }

    @Override
    protected void onDialogCancel(int dialogId) {
        // Re-enables the button whenever a dialog owned by this activity is cancelled.
        setPayButtonEnabled(true);
    }

    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        super.onFailure(request, errorCode, errorMessage);

        // For these two codes the button stays disabled while the password dialog reopens for
        // another attempt.
        if (Response.ENTER_PAY_PASSWORD.equals(errorCode) || Response.ERROR_PAY_PASSWORD.equals(errorCode)) {
            payDialog.show();
        } else {
            if (StringUtils.isEmpty(errorMessage)) {

            }
            setPayButtonEnabled(true);
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        // Every response reaching here is treated as paid. The bill summary comes from the locally
        // held orderInfo, not from the response body.
        PayMessageVO vo = new PayMessageVO();
        vo.setActual_fee(orderInfo.getActual_fee() + "");
        vo.setOrder_id(orderInfo.getOrder_id());
        vo.setMch_name(orderInfo.getMch_name());
        vo.setDetail(orderInfo.getDetail());
        startActivity(BillDetailActivity.newIntent(YFTPayActivity.this, vo));
        finish();
    }
}

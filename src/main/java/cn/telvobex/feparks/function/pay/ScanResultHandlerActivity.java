/*
 * Turns a scanned payment code, passed in as a JSON string, into an order screen and pays it from
 * the user's account. handleScanResult parses and checks the order and closes the screen if it is
 * invalid. The pay button disables itself and sends a request signed with the decrypted user id.
 * If the server answers with a password error code, PasswordDialog collects a password and a
 * second request is signed with its SHA-1 hash. Any successful reply opens BillDetailActivity
 * built from the scanned order and then finishes this screen.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OrderDetailBinding;
import cn.telvobex.feparks.model.protocol.PayByPwdRightRequest;
import cn.telvobex.feparks.model.protocol.PayByScanRequest;
import cn.telvobex.feparks.model.vo.OrderInfo;
import cn.telvobex.feparks.model.vo.PayMessageVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.PasswordDialog;

public class ScanResultHandlerActivity extends BaseActivity {
    /**
     * Intent extra key under which newIntent stores the raw scan string that onCreate reads back.
     */
    private static final String KEY = "SCAN_RESULT";
    private OrderDetailBinding binding;

    public static Intent newIntent(Context context, String result) {
        Intent intent = new Intent(context, ScanResultHandlerActivity.class);
        intent.putExtra(KEY, result);
        return intent;
    }

    private PasswordDialog passwordDialog;

    /**
     * Cancelling the password dialog re-enables the pay button, because the click handler disabled
     * it before paying.
     */
    private void bindListeners() {
        passwordDialog.setPasswordListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onCancel() {
                setPayButtonEnabled(true);
            }

            @Override
            public void onPasswordInput(String password) {
                payWithPassword(password);
            }
        });

        binding.payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPayButtonEnabled(false);
                pay();
            }
        });
    }

    /**
     * The screen closes if the JSON does not yield an order with an order id, or if the actual fee
     * is not a positive integer. Only a valid order is bound to the view, so pay() can rely on
     * orderInfo being set.
     */
    private void handleScanResult(String result) {
        orderInfo = JsonUtils.fromJson(result, OrderInfo.class);
        if (orderInfo == null || StringUtils.isEmpty(orderInfo.getOrder_id())) {
            Toast.makeText(this, R.string.error_pay_scan, Toast.LENGTH_SHORT).show();
            finish();
        } else if (!StringUtils.isPositiveInt(orderInfo.getActual_fee())) {
            Toast.makeText(this, R.string.error_invalidate_money, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            binding.setOrderInfo(orderInfo);
        }
    }

    /**
     * The button text follows the state: the pay label when enabled, and the paying label while a
     * request is in flight.
     */
    private void setPayButtonEnabled(boolean enabled) {
        binding.payBtn.setEnabled(enabled);
        binding.payBtn.setText(enabled ? R.string.pay : R.string.paying);
    }

    private OrderInfo orderInfo;

    /**
     * signObject is handed the request only after member id, order id and nonce are set, with the
     * SHA-1 of the entered password as its second argument. It uses the HTTPS request path, like
     * pay().
     */
    private void payWithPassword(String password) {
        PayByPwdRightRequest request = new PayByPwdRightRequest();
        request.setMember_id(PayUtils.getStoredUserId());
        request.setOrder_id(orderInfo.getOrder_id());
        request.setNonce_str(PayUtils.randomCode());
        request.setSign(PayUtils.signObject(request, HashUtil.sha1(password)));

        request4Https(request, Response.class);
        showLoadingDialog();
    }

    /**
     * The first attempt signs with the decrypted user id instead of a password. If the server then
     * wants a password, onFailure opens the dialog.
     */
    private void pay() {
        String uid = PayUtils.getDecryptedUserId();
        PayByScanRequest request = new PayByScanRequest();
        request.setMember_id(PayUtils.getStoredUserId());
        request.setOrder_id(orderInfo.getOrder_id());
        request.setNonce_str(PayUtils.randomCode());
        request.setSign(PayUtils.signObject(request, uid));

        request4Https(request, Response.class);
        showLoadingDialog();
    }

    /**
     * passwordDialog is created before bindListeners attaches its listener. handleScanResult runs
     * last, so the screen can finish after setup is complete.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pay_scan_result);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.scan_pay));

        String result = getIntent().getStringExtra(KEY);

        passwordDialog = new PasswordDialog(this);
        bindListeners();
        handleScanResult(result);
    }

    /**
     * A cancelled dialog from the base class also re-enables the pay button.
     */
    @Override
    protected void onDialogCancel(int requestId) {
        setPayButtonEnabled(true);
    }

    /**
     * On a password error the loading dialog is hidden but the button stays disabled until the
     * password flow ends. Any other error goes to the base handling and re-enables the button.
     */
    @Override
    protected void onFailure(Request request, String errorCode, String errorMsg) {
        // 1 和 -2 时需输入支付密码
        if (Response.ENTER_PAY_PASSWORD.equals(errorCode) || Response.ERROR_PAY_PASSWORD.equals(errorCode)) {
            hiddenLoadingDialog();
            passwordDialog.show();
        } else {
            super.onFailure(request, errorCode, errorMsg);
            if (StringUtils.isEmpty(errorMsg)) {
            }
            setPayButtonEnabled(true);
        }
    }

    /**
     * The bill shown is built from the scanned orderInfo, not from the response body; any
     * successful reply counts as paid.
     */
    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        PayMessageVO payMessageVO = new PayMessageVO();
        payMessageVO.setActual_fee("" + orderInfo.getActual_fee());
        payMessageVO.setOrder_id(orderInfo.getOrder_id());
        payMessageVO.setMch_name(orderInfo.getMch_name());
        payMessageVO.setDetail(orderInfo.getDetail());

        startActivity(BillDetailActivity.newIntent(this, payMessageVO));
        finish();
    }
}

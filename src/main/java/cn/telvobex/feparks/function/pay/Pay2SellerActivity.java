/*
 * Pays a scanned merchant from the user's card. The amount typed in yuan is checked and turned
 * into a fen string kept in totalFee. A first attempt is signed with the decrypted card user id as
 * key. If the server answers with one of the two pay-password codes, a PasswordDialog collects the
 * password, and the same payment is re-sent signed with its SHA-1 hash. The pay button stays
 * disabled while a payment is pending and comes back on cancel or failure. On success the bill
 * detail opens and this screen closes.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PayConfirmBinding;
import cn.telvobex.feparks.model.protocol.PayByScanRequest;
import cn.telvobex.feparks.model.vo.PayMessageVO;
import cn.telvobex.feparks.model.vo.SellerInfo;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.PasswordDialog;

import java.math.BigDecimal;

/**
 * Pays a merchant whose QR code (SellerInfo JSON: merchant and device id) was scanned. The user
 * types the amount; above the password-free limit the server asks for the pay password.
 */
@ActivityConfig(needLogin = true, needCard = true, needPayPassword = true)
public class Pay2SellerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key for the scanned QR text, which onCreate parses as SellerInfo JSON.
     */
    private static final String KEY = "SCAN_RESULT";

    private PayConfirmBinding binding;
    private SellerInfo seller;
    private PasswordDialog passwordDialog;
    /**
     * The amount in fen of the payment being made.
     */
    private String totalFee;

    public static Intent newIntent(Context context, String result) {
        Intent intent = new Intent(context, Pay2SellerActivity.class);
        intent.putExtra(KEY, result);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pay_seller);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.scan_pay));

        seller = JsonUtils.fromJson(getIntent().getStringExtra(KEY), SellerInfo.class);
        binding.sellerName.setText("商户号：" + seller.getComID());
        // The balance shown is the one stored in PayUtils, not read from the server here.
        binding.maxTransfer.setText("余额：" + PayUtils.getBalance());
        binding.payNext.setText(R.string.pay);
        binding.payNext.setOnClickListener(this);
        binding.payClean.setOnClickListener(this);

        passwordDialog = new PasswordDialog(this);
        // Cancelling the password ends the attempt, so the button is turned back on. A typed
        // password retries with its hash as the sign key and the same totalFee.
        passwordDialog.setPasswordListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onCancel() {
                setPayButtonEnabled(true);
            }

            @Override
            public void onPasswordInput(String password) {
                pay(HashUtil.sha1(password));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.payClean) {
            binding.payCount.setText("");
            return;
        }
        String amount = binding.payCount.getText().toString().trim();
        // Rejects empty text, text that fails the "0.00" decimal check, and zero or negative
        // amounts, so a payment is never made for 0.
        if (StringUtils.isEmpty(amount) || !StringUtils.validateDecimal(amount, "0.00")
                || new BigDecimal(amount).signum() <= 0) {
            ToastUtils.showToast(R.string.error_invalidate_money);
            return;
        }
        // Yuan to fen: "12.5" moves two places to 1250 and becomes "1250". Any fraction left after
        // the move is dropped by toBigInteger.
        totalFee = new BigDecimal(amount).movePointRight(2).toBigInteger().toString();
        // Turned off before sending, so repeat taps do not start a second payment while one is
        // pending.
        setPayButtonEnabled(false);
        // First try is signed with the card key. The server decides whether this amount needs the
        // pay password.
        pay(PayUtils.getDecryptedUserId());
    }

    /**
     * Signed with the card key for a password-free payment, or with the hashed pay password.
     */
    private void pay(String signKey) {
        PayByScanRequest request = new PayByScanRequest();
        request.setMember_id(PayUtils.getStoredUserId());
        request.setMch_id(seller.getComID());
        request.setDevice_id(seller.getDevID());
        request.setTotal_fee(totalFee);
        request.setNonce_str(PayUtils.randomCode());
        // Signed last, after every field is set, with the key the caller chose.
        request.setSign(PayUtils.signObject(request, signKey));
        request4Https(request, Response.class);
        showLoadingDialog();
    }

    private void setPayButtonEnabled(boolean enabled) {
        binding.payNext.setEnabled(enabled);
        binding.payNext.setText(enabled ? R.string.pay : R.string.paying);
    }

    @Override
    protected void onDialogCancel(int cancelCode) {
        setPayButtonEnabled(true);
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        // 1 和 -2 时需输入支付密码
        if (Response.ENTER_PAY_PASSWORD.equals(errorCode) || Response.ERROR_PAY_PASSWORD.equals(errorCode)) {
            hiddenLoadingDialog();
            passwordDialog.show();
        } else {
            // Any other failure gets the base handling and ends the attempt.
            super.onFailure(request, errorCode, message);
            setPayButtonEnabled(true);
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        hiddenLoadingDialog();
        PayMessageVO payMessageVO = new PayMessageVO();
        // totalFee is still the fen string of this payment. The merchant id stands in as the name,
        // as in onCreate.
        payMessageVO.setActual_fee(totalFee);
        payMessageVO.setMch_name(seller.getComID());
        startActivity(BillDetailActivity.newIntent(this, payMessageVO));
        finish();
    }
}

/*
 * Lets a logged-in user set a new six-digit pay password after proving they own the account's
 * phone number with a texted code. The code button sends a signed verification-code request, and
 * the next button sends the code with the hashed new password over HTTPS. Both replies come back
 * through onResponse, which tells them apart by request type. A 60 s CountDownTimer, created once
 * in onCreate, is started only after the code request returns and is cancelled in onDestroy.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CarNoVerifyBinding;
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest;
import cn.telvobex.feparks.model.protocol.pay.ForgetPayPwdRequest;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.SignUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 忘记支付密码: a text code sent to the user's phone proves the owner, then a new six digit pay
 * password is set for the user's card.
 */
public class ForgetPayPwdActivity extends BaseActivity implements View.OnClickListener {

    private CarNoVerifyBinding binding;
    private String phoneNo;
    private CountDownTimer countDownTimer;

    public static Intent newIntent(Context context) {
        return new Intent(context, ForgetPayPwdActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pay_forget_password);
        setupToolbar(binding, true);
        setToolbarTitle("忘记支付密码");

        // The same phone number is shown on screen and sent in both requests, so the code goes to,
        // and is checked against, the number on the user's profile.
        phoneNo = UserManager.getInstance().getUser().getPhone();
        binding.carNoTv.setText(getString(R.string.card_no) + getString(R.string.colon) + PayUtils.getStoredUserId());
        binding.phoneNoTv.setText(phoneNo);
        binding.identifyingCodeBtn.setOnClickListener(this);
        binding.nextBtn.setOnClickListener(this);

        // 60 s before another code can be asked for.
        countDownTimer = new CountDownTimer(60000, 1000) {
            // Integer division drops the remainder, so 59 400 ms left shows "59秒后重新获取". One tick
            // comes each second until onFinish.
            @Override
            public void onTick(long millisUntilFinished) {
                binding.identifyingCodeBtn.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                // Turns the code button back on, which onResponse turned off when the code request
                // succeeded.
                binding.identifyingCodeBtn.setEnabled(true);
                binding.identifyingCodeBtn.setText("重新获取");
            }
        };
    }

    @Override
    public void onClick(View v) {
        if (v == binding.identifyingCodeBtn) {
            VerifiCodeRequest request = new VerifiCodeRequest();
            request.setPhoneNo(phoneNo);
            request.setType(VerifiCodeRequest.TYPE_FORGET_PAY_PASSWORD);
            // Gets a random nonce from PayUtils.randomCode, so no two code requests carry the same
            // nonce string.
            request.setNonce_str(PayUtils.randomCode());
            // The sign is computed from the request, so it is set only after the phone, type and
            // nonce are in place.
            request.setSign(SignUtils.sign(this, request));
            request(request, Response.class);
            showLoadingDialog();
        } else if (v == binding.nextBtn) {
            String code = binding.codeEdit.getText().toString().trim();
            String password = binding.password.getPassWord();
            // The code is checked before the password, so an empty code is reported first even
            // when the password is also short.
            if (StringUtils.isEmpty(code)) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            } else if (password.length() < 6) {
                Toast.makeText(this, R.string.error_pay_password_less, Toast.LENGTH_SHORT).show();
            } else {
                ForgetPayPwdRequest request = new ForgetPayPwdRequest();
                request.setCard_no(PayUtils.getStoredUserId());
                request.setPhoneNo(phoneNo);
                request.setVerifiCode(code);
                // Only the SHA-1 hash of the password goes to the server, never the typed digits.
                request.setNewpaypassword(HashUtil.sha1(password));
                request4Https(request, Response.class);
                showLoadingDialog();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so that onTick and onFinish do not write to the binding after the screen
        // is gone.
        countDownTimer.cancel();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        hiddenLoadingDialog();
        if (request instanceof VerifiCodeRequest) {
            // The button is turned off only once the server has answered, and the 60 s wait starts
            // from then.
            binding.identifyingCodeBtn.setEnabled(false);
            countDownTimer.start();
            Toast.makeText(this, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
        } else if (request instanceof ForgetPayPwdRequest) {
            // The server's message is shown as the result, then the screen closes.
            Toast.makeText(this, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
            PayUtils.saveLoginName(binding.password.getPassWord());
            finish();
        }
    }
}

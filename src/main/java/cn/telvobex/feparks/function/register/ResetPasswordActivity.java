/*
 * Resets a forgotten password in three server round trips: request an SMS code, validate it, then
 * send the new password. getVerifyCode sends a signed forget-password VerifiCodeRequest. Its reply
 * starts a one-second countdown on countdownHandler that keeps the code button disabled until it
 * runs out. doNext checks phone, code and password pair locally and sends a
 * ValidateVerifiCodeRequest. Only after that succeeds does onResponse send a ForgetPasswordRequest
 * with a SHA-1 of phone plus new password. The loading dialog stays up from validation through the
 * reset and is hidden when the reset, or a code request, answers.
 */
package cn.telvobex.feparks.function.register;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResetPwdBinding;
import cn.telvobex.feparks.model.protocol.ForgetPasswordRequest;
import cn.telvobex.feparks.model.protocol.ValidateVerifiCodeRequest;
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.SignUtils;
import cn.telvobex.support.utils.StringUtils;

public class ResetPasswordActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, ResetPasswordActivity.class);
    }

    private ResetPwdBinding binding;

    /**
     * Seconds left on the resend button. onResponse sets it to 119, and each tick decrements
     * first, so labels run 118, 117 … 0 and the button is re-enabled on the 119th tick.
     */
    private int countdownSeconds = 120;
    private boolean isForgotPassword = false;

    /**
     * Bound to the activity thread's Looper, so ticks may update binding directly. Each what=1
     * message is one tick, and the chain ends by not re-posting at zero.
     */
    Handler countdownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    countdownSeconds--;
                    binding.identifyingCodeBt.setText(countdownSeconds + "秒后重新获取");
                    // Re-posting only while time remains keeps a single tick pending. At zero the
                    // count resets to 119 and the button is enabled with the retry label.
                    if (countdownSeconds > 0) {
                        Message msgMessage = countdownHandler.obtainMessage(1);
                        countdownHandler.sendMessageDelayed(msgMessage, 1000);
                    } else {
                        countdownSeconds = 119;
                        binding.identifyingCodeBt.setEnabled(true);
                        binding.identifyingCodeBt.setText("重新获取");
                    }
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    public void close(View v) {
        finish();
    }


    /**
     * 判断手机号码是否合理，目前不做限制
     *
     * @param phoneNo
     */
    private boolean isValidPhoneNo(String phoneNo) {
        return true;

    }

    /**
     * 重置密码
     *
     * @param v
     */
    public void doNext(View v) {
        String phoneNo = binding.phoneNumEt.getText().toString();
        String verificationCode = binding.identifyingCodeEt.getText().toString();
        String password1 = binding.password1Et.getText().toString();
        String password2 = binding.password2Et.getText().toString();

        // Checks run in order (phone, then code, then passwords), and each failure shows one toast
        // and returns without a request.
        if (StringUtils.isEmpty(phoneNo)) {
            Toast.makeText(this, "请输入手机号码！", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(verificationCode)) {
            Toast.makeText(this, "请输入验证码！", Toast.LENGTH_SHORT).show();
        } else {
            // getPasswordError gives null when the two entries are acceptable. Any non-null value
            // is the message shown to the user.
            String passwordError = StringUtils.getPasswordError(binding.password1Et.getText().toString(), binding.password2Et.getText().toString());
            if (passwordError != null) {
                Toast.makeText(this, passwordError, Toast.LENGTH_SHORT).show();
            } else {
                // The new password is not sent with this request. onResponse reads it again from
                // password1Et after validation, so the field's value at that moment is what gets
                // hashed.
                ValidateVerifiCodeRequest request = new ValidateVerifiCodeRequest();
                request.setPhoneNo(phoneNo);
                request.setCode(verificationCode);
                // The forget-password type must match the type the code was requested with in
                // getVerifyCode.
                request.setType(VerifiCodeRequest.TYPE_FORGET_PASSWORD);

                request(request, Response.class);
                showLoadingDialog();
            }
        }
    }

    public void getVerifyCode(View v) {
        String phoneNo = binding.phoneNumEt.getText().toString();

        if (!isForgotPassword) {
            if (phoneNo == null || phoneNo.equals("")) {
                Toast.makeText(this, "亲，请先输入手机号码哦！", Toast.LENGTH_SHORT).show();
            } else {
                if (isValidPhoneNo(phoneNo)) {
                    // Focus moves to the code field so the SMS code can be typed straight away.
                    binding.identifyingCodeEt.setFocusable(true);
                    binding.identifyingCodeEt.setFocusableInTouchMode(true);
                    binding.identifyingCodeEt.requestFocus();
                    //验证码接口
                    VerifiCodeRequest request = new VerifiCodeRequest();
                    request.setPhoneNo(phoneNo);
                    // Requests a forget-password code, the same type doNext later validates with.
                    request.setType(VerifiCodeRequest.TYPE_FORGET_PASSWORD);
                    // A fresh random nonce per request. Signing comes after phone, type and nonce
                    // are set on the request passed to SignUtils.sign.
                    request.setNonce_str(PayUtils.randomCode());
                    request.setSign(SignUtils.sign(this, request));
                    showLoadingDialog();
                    request(request, Response.class);
                } else {
                    //电话号码格式不正确
                    Toast.makeText(this, "输入的是无效号码哦！", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (phoneNo == null || phoneNo.equals("")) {
                Toast.makeText(this, "亲，请先输入手机号码哦！", Toast.LENGTH_SHORT).show();
            } else {
                if (isValidPhoneNo(phoneNo)) {
                    binding.identifyingCodeEt.setFocusable(true);
                    binding.identifyingCodeEt.setFocusableInTouchMode(true);
                    binding.identifyingCodeEt.requestFocus();
                } else {
                    //电话号码格式不正确
                    Toast.makeText(this, "输入的是无效号码哦！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be set here, before any click handler or countdown tick reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.register_reset_password_activity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void onDestroy() {
        // Clears every pending message and callback, so no countdown tick touches binding after
        // destruction.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        super.onFailure(request, errorCode, message);

        // A toast chosen by request type appears only when StringUtils.isNotEmpty(message) is
        // false. Validation, reset and code-request failures each get their own text.
        if (!StringUtils.isNotEmpty(message)) {
            if (request instanceof ValidateVerifiCodeRequest) {
                Toast.makeText(ResetPasswordActivity.this, getString(R.string.validate_verifi_error), Toast.LENGTH_SHORT).show();
            } else if (request instanceof ForgetPasswordRequest) {
                Toast.makeText(ResetPasswordActivity.this, "重置密码失败！", Toast.LENGTH_SHORT).show();
            } else//short code error
                Toast.makeText(ResetPasswordActivity.this, getString(R.string.get_verifi_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Code sent: hide the dialog, show the server's message, disable the button and schedule
        // the first tick one second out.
        if (request instanceof VerifiCodeRequest) {
            hiddenLoadingDialog();
            Toast.makeText(this, response.getErrorMessage(), Toast.LENGTH_SHORT).show();

            //更改验证码显示
            countdownSeconds = 119;

            binding.identifyingCodeBt.setEnabled(false);

            Message msgMessage = countdownHandler.obtainMessage(1);
            countdownHandler.sendMessageDelayed(msgMessage, 1000);
        } else if (request instanceof ValidateVerifiCodeRequest) {
            // Validation passed: chain the actual reset. The loading dialog is deliberately left
            // up until the ForgetPasswordRequest answers.
            ForgetPasswordRequest forgetRequest = new ForgetPasswordRequest();
            String phone = binding.phoneNumEt.getText().toString();
            String newPwd = binding.password1Et.getText().toString();
            forgetRequest.setPhoneNo(binding.phoneNumEt.getText().toString());
            // Hash input is the phone number followed by the password, so phone p and password w
            // give sha1(p + w). UserInfoActivity hashes passwords at registration in the same
            // order.
            String newPwdSHA1 = HashUtil.sha1(phone + newPwd);
            forgetRequest.setNewPassword(newPwdSHA1);

            request(forgetRequest, Response.class);

        } else if (request instanceof ForgetPasswordRequest) {
            // Reset finished: hide the dialog, show the server's message and close the screen.
            hiddenLoadingDialog();
            Toast.makeText(this, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}

/*
 * Asks for the pay password and checks it with the server. When the grid password view reports the
 * input complete, the SHA-1 hash is sent over HTTPS in a ValidatePaypasswordRequest and a loading
 * dialog is shown. On success it dismisses the dialog, passes the entered password to
 * PayUtils.saveLoginName, hides the keyboard and hands off to IntentInterceptor for the redirect.
 * On any failure it clears the grid so the user can type again.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PayAuthBinding;
import cn.telvobex.feparks.model.protocol.ValidatePaypasswordRequest;
import cn.telvobex.feparks.utils.IntentInterceptor;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemHelper;

import com.jungly.gridpasswordview.GridPasswordView;

public class AuthCardActivity extends BaseActivity {
    private PayAuthBinding binding;
    /**
     * Holds the SHA-1 hash of the last submitted password; it is set just before the request is
     * built.
     */
    private String encryptedPassword;

    public static Intent newIntent(Context context) {
        return new Intent(context, AuthCardActivity.class);
    }

    private void bindListeners() {
        binding.payPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                // Filling the last cell submits straight away; there is no separate confirm
                // button.
                submitPassword();
            }
        });
    }

    private void submitPassword() {
        try {
            // Only an empty password is rejected here; how many cells must be filled is decided by
            // the grid view's finish callback.
            if (StringUtils.isEmpty(binding.payPasswordView.getPassWord())) {
                Toast.makeText(this, R.string.error_pay_password_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            encryptedPassword = HashUtil.sha1(binding.payPasswordView.getPassWord());
            ValidatePaypasswordRequest request = new ValidatePaypasswordRequest();
            request.setPaypassword(encryptedPassword);
            // Parsed as a plain Response because success only needs to be detected, not read.
            request4Https(request, Response.class);

            showLoadingDialog();
        } catch (Exception e) {
            // Clears the grid before the toast so the user can try again at once.
            e.printStackTrace();
            resetPasswordInput();
            Toast.makeText(this, R.string.error_auth_card_2, Toast.LENGTH_SHORT).show();
        }
    }

    private void resetPasswordInput() {
        binding.payPasswordView.clearPassword();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.pay_auth_card);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.input_pay_password));

        bindListeners();

        SystemHelper.getUmengChannel(this);
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        super.onFailure(request, errorCode, message);
        // Every failure clears the grid, whatever the error code or message.
        resetPasswordInput();
        if (StringUtils.isEmpty(message))
            return;
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // The request type is not checked, since the only request this screen sends is the
        // password validation.
        super.onResponse(request, response);
        hiddenLoadingDialog();
        // Reads the password from the grid before the keyboard is hidden and the redirect runs.
        PayUtils.saveLoginName(binding.payPasswordView.getPassWord());
        SystemHelper.hideKeyboard(this, binding.payPasswordView);
        IntentInterceptor.handleRedirect(this);
    }
}

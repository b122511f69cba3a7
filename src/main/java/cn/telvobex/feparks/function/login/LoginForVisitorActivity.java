/*
 * Standalone login form that reuses the login_main layout, hiding the tab header and showing
 * visitor_form. It drives login directly rather than through fragments. login validates both
 * fields, locks the form and sends a LoginRequest. The BaseActivity callbacks finish the flow:
 * onResponse saves the login, posts LoginEvent and hands navigation to IntentInterceptor, while
 * onFailure re-enables the form.
 */
package cn.telvobex.feparks.function.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.LoginTabsBinding;
import cn.telvobex.feparks.function.register.PhoneNumActivity;
import cn.telvobex.feparks.function.register.ResetPasswordActivity;
import cn.telvobex.feparks.model.event.LoginEvent;
import cn.telvobex.feparks.model.protocol.LoginRequest;
import cn.telvobex.feparks.model.protocol.LoginResponse;
import cn.telvobex.feparks.user.UserStore;
import cn.telvobex.feparks.utils.IntentInterceptor;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.utils.StringUtils;

import com.dd.processbutton.iml.ActionProcessButton;

import de.greenrobot.event.EventBus;

public class LoginForVisitorActivity extends BaseActivity {

    /**
     * These are the only states updateLoginState tells apart; any value other than STATE_LOGGING
     * restores the form.
     */
    public static int STATE_LOGGING = 0;
    public static int STATE_FAILED = 1;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginForVisitorActivity.class);
    }

    private LoginTabsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.login_main);
        binding.topContainer.setVisibility(View.GONE);
        findViewById(R.id.visitor_form).setVisibility(View.VISIBLE);
        binding.loginButton.setMode(ActionProcessButton.Mode.ENDLESS);
        bindListeners();
    }

    private void bindListeners() {
        binding.passwordEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean isHandling = false;
                // The Done key on the password field submits as if the button were tapped.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login(binding.loginButton);
                    isHandling = true;
                }
                return isHandling;
            }
        });

        binding.userNameEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean isHandling = false;
                // IME_NULL is the action id reported for the Enter key, so Enter in the username
                // field moves focus to the password field.
                if (actionId == EditorInfo.IME_NULL) {
                    binding.passwordEdt.requestFocus();
                    isHandling = true;
                }
                return isHandling;
            }
        });
    }

    public void resetPassword(View view) {
        startActivity(ResetPasswordActivity.newIntent(this));
    }

    public void toRegister(View view) {
        startActivity(PhoneNumActivity.newIntent(this));
    }

    public void login(View view) {
        String userName = binding.userNameEdt.getText().toString();
        String password = binding.passwordEdt.getText().toString();

        // The checks run in order, so an empty username is reported first; neither field is
        // trimmed before checking.
        if (StringUtils.isEmpty(userName)) {
            Toast.makeText(this, getString(R.string.username_hint_2), Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(password)) {
            Toast.makeText(this, getString(R.string.password_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        updateLoginState(STATE_LOGGING);

        LoginRequest request = new LoginRequest();
        request.setUsername(userName);
        // The same input fills both the username and the phone number fields of the request.
        request.setPhoneNo(userName);
        // The hash covers the username followed by the password with no separator; for username
        // user1 and password pw, the SHA-1 input is user1pw.
        request.setPassword(HashUtil.sha1(userName + password));
        request(request, LoginResponse.class);
    }

    @Override
    public void onFailure(Request request, String errorCode, String message) {
        // super runs first, then the fields and button are unlocked so the user can retry.
        super.onFailure(request, errorCode, message);
        updateLoginState(STATE_FAILED);
    }

    @Override
    public void onResponse(Request request, Response response) {
        new UserStore().saveLogin((LoginResponse) response);
        EventBus.getDefault().post(new LoginEvent());
        IntentInterceptor.handleRedirect(this);
    }

    private void updateLoginState(int state) {
        if (STATE_LOGGING == state) {
            binding.loginButton.setProgress(50);
            binding.loginButton.setEnabled(false);
            binding.userNameEdt.setEnabled(false);
            binding.passwordEdt.setEnabled(false);
        } else {
            // In the process button library, -1 puts the button into its error state.
            binding.loginButton.setProgress(-1);
            binding.loginButton.setEnabled(true);
            binding.userNameEdt.setEnabled(true);
            binding.passwordEdt.setEnabled(true);
        }
    }

}

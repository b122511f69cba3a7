/*
 * Shows the login form, validates it, sends a login request and moves to the personal home screen
 * on success. login() locks the form with updateLoginState(STATE_LOGGING) and sends a LoginRequest
 * through the base fragment's sendRequest. The base class then calls onResponse or onRequestError,
 * and the error path unlocks the form with STATE_FAILED. A login response can also arrive as a
 * LoginResponseHolder event on the EventBus registered in onCreateView. Both paths meet in
 * handleLoginResponse, which stores the login and finishes the host activity. bindListeners shows
 * each clear button only while its field has text, and switches them as focus moves.
 */
package cn.telvobex.feparks.function.login;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.LoginFormBinding;
import cn.telvobex.feparks.function.personalhome.PersonalHomePageActivity;
import cn.telvobex.feparks.function.register.PhoneNumActivity;
import cn.telvobex.feparks.model.holder.LoginResponseHolder;
import cn.telvobex.feparks.model.protocol.LoginRequest;
import cn.telvobex.feparks.model.protocol.LoginResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.user.UserStore;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ThemeDrawables;

import de.greenrobot.event.EventBus;

public class LoginFragment extends BaseFragment {

    /**
     * Arguments for updateLoginState; any value other than STATE_LOGGING is handled as the failed
     * state.
     */
    public static int STATE_LOGGING = 0;
    public static int STATE_FAILED = 1;
    /**
     * Created in onCreateView; every method that touches views needs it to have run first.
     */
    private LoginFormBinding binding;
    /**
     * Also supplies the user shown in the form when the view is created.
     */
    private UserStore userStore;


    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Persists the response and the is_trust flag before gotoHome, because gotoHome finishes the
     * activity.
     */
    private void handleLoginResponse(LoginResponse response) {
        userStore.saveLogin(response);
        UserPrefs.getInstance().put("is_trust", response.getIs_trust());
        gotoHome();
    }

    private void updateLoginState(int updateType) {
        // Logging disables the button, both fields and both clear buttons so nothing changes while
        // a request is pending; any other value re-enables them all and rewords the button as a
        // retry prompt.
        if (STATE_LOGGING == updateType) {
            binding.loginButton.setText("登录中...");
            binding.loginButton.setEnabled(false);
            binding.userNameEdt.setEnabled(false);
            binding.passwordEdt.setEnabled(false);
            binding.cleanUserNameButton.setEnabled(false);
            binding.cleanPasswordButton.setEnabled(false);
        } else {
            binding.loginButton.setText("登录失败，请重试");
            binding.loginButton.setEnabled(true);
            binding.userNameEdt.setEnabled(true);
            binding.passwordEdt.setEnabled(true);
            binding.cleanUserNameButton.setEnabled(true);
            binding.cleanPasswordButton.setEnabled(true);
        }
    }

    private void bindListeners() {
        binding.passwordEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action on the password field submits the form; other actions
                // fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    return true;
                }
                return false;
            }
        });
        binding.userNameEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the action id reported for an Enter key press, so Enter in the
                // username field moves focus to the password field.
                if (actionId == EditorInfo.IME_NULL) {
                    binding.passwordEdt.requestFocus();
                    return true;
                }
                return false;
            }
        });

        binding.userNameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so clearing the field by any means hides its clear button.
                if (s.length() != 0) {
                    binding.cleanUserNameButton.setVisibility(View.VISIBLE);
                } else {
                    binding.cleanUserNameButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.passwordEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    binding.cleanPasswordButton.setVisibility(View.VISIBLE);
                } else {
                    binding.cleanPasswordButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.userNameEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus the field shows its own clear button if it has text and hides
                // the password's; losing focus hides its own.
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    if (binding.userNameEdt.getText().toString().length() > 0) {
                        binding.cleanUserNameButton.setVisibility(View.VISIBLE);
                    }
                    binding.cleanPasswordButton.setVisibility(View.GONE);
                } else {
                    // 此处为失去焦点时的处理内容
                    binding.cleanUserNameButton.setVisibility(View.GONE);
                }
            }
        });
        binding.passwordEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Mirrors the username handler: shows this field's clear button if it has text and
                // hides the username's.
                if (hasFocus) {
                    if ((binding.passwordEdt.getText().toString()).length() > 0) {
                        binding.cleanPasswordButton.setVisibility(View.VISIBLE);
                    }
                    binding.cleanUserNameButton.setVisibility(View.GONE);
                } else {
                    binding.cleanPasswordButton.setVisibility(View.GONE);
                }
            }
        });
        binding.cleanPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires onTextChanged with length 0, which hides this button.
                binding.passwordEdt.setText("");
            }
        });
        binding.cleanUserNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.userNameEdt.setText("");
            }
        });
        binding.forgetPwdTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ForgetPasswordActivity.newIntent(getActivity()));
            }
        });
    }

    /**
     * Finishing the host activity keeps the back key from returning to the login form.
     */
    private void gotoHome() {
        startActivity(PersonalHomePageActivity.createIntent(getActivity()));
        getActivity().finish();
    }

    @Override
    public void onResponse(Request request, Response response) {
        // The cast assumes the only request this fragment sends is the LoginRequest from login().
        LoginResponse loginResponse = (LoginResponse) response;
        handleLoginResponse(loginResponse);
    }

    @Override
    public void onRequestError(Request request, String errorCode, String exceptionMessage) {
        super.onRequestError(request, errorCode, exceptionMessage);
        // Re-enables the form so the user can retry after the base class has handled the error.
        updateLoginState(STATE_FAILED);
    }


    public void setLoginButtonBackground() {
        // Pressed-state background built from the theme text color and a 2 dp value converted to
        // pixels.
        Drawable loginBackground = ThemeDrawables.createPressStateDrawable(ThemeDrawables.getTextColor(), ScreenUtils.dpToPxRounded(2));
        binding.loginButton.setBackgroundDrawable(loginBackground);
    }

    /**
     * 登录
     */
    public void login() {
        String userName = binding.userNameEdt.getText().toString();
        String password = binding.passwordEdt.getText().toString();
        // Username is checked before password, so only the first empty field is reported.
        if (StringUtils.isEmpty(userName)) {
            ToastUtils.showToast(R.string.username_hint_2);
        } else if (StringUtils.isEmpty(password)) {
            ToastUtils.showToast(R.string.password_hint);
        } else {
            updateLoginState(STATE_LOGGING);
            LoginRequest request = new LoginRequest();
            request.setUsername(userName);
            // The same input goes into both username and phone number, so either can be typed in
            // the one field.
            request.setPhoneNo(userName);
            // The password is sent as HashUtil.sha1 of username followed by password; for username
            // "alice" and password "pw" the hashed input is "alicepw". RegisterFragment hashes the
            // same way, so the two values match.
            request.setPassword(HashUtil.sha1(userName + password));
            sendRequest(request, LoginResponse.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.login_main_fragment, container, false);
        userStore = new UserStore();
        UserVO userVO = userStore.getUser();
        binding.setUser(userVO);
        bindListeners();
        // Needed for onEventMainThread, which receives the LoginResponseHolder that
        // RegisterFragment posts after registration.
        EventBus.getDefault().register(this);
        setLoginButtonBackground();
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        return binding.getRoot();
    }


    /**
     * Delivered on the main thread by EventBus's onEventMainThread convention; takes the same path
     * as a direct login response.
     */
    public void onEventMainThread(LoginResponseHolder holder) {
        handleLoginResponse(holder.getResponse());
    }


    /**
     * 注册
     */
    public void toRegister(View v) {
        // Opens the phone number entry screen; the View parameter is not read.
        startActivity(PhoneNumActivity.newIntent(getActivity()));
    }

}

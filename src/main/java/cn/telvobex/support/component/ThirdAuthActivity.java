/*
 * Signs a user in from a URI carrying mobile, sign, nonce_str, enterprise_name and to_function
 * query parameters, then opens the requested screen. If the stored user is already logged in under
 * that mobile, it navigates at once. Otherwise an SSOLoginRequest returns a username and password,
 * which go into a normal LoginRequest whose reply is saved before navigating. Every path ends in
 * finish(), including a failed request.
 */
package cn.telvobex.support.component;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;

import cn.telvobex.feparks.databinding.PayingProgressBinding;
import cn.telvobex.feparks.function.personalhome.PersonalHomePageActivity;
import cn.telvobex.feparks.model.protocol.LoginRequest;
import cn.telvobex.feparks.model.protocol.LoginResponse;
import cn.telvobex.feparks.model.protocol.bus.SSOLoginRequest;
import cn.telvobex.feparks.model.protocol.bus.SSOLoginResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.user.UserStore;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.zsmk.R;

public class ThirdAuthActivity extends BaseActivity {
    private PayingProgressBinding binding;
    private UserStore userStore;
    private String toFunction;

    /**
     * Keeps the activity open when touched outside, and stretches it to full width with its height
     * fitted to the content.
     */
    private void setupWindow() {
        setFinishOnTouchOutside(false);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.third_auth_activity);

        setupWindow();

        userStore = new UserStore();

        Uri data = getIntent().getData();
        // Read before the login branch because navigateAfterAuth, reached either directly or after
        // the login reply, uses it.
        toFunction = data.getQueryParameter("to_function");
        String mobile = data.getQueryParameter("mobile");
        String sign = data.getQueryParameter("sign");
        String nonceStr = data.getQueryParameter("nonce_str");
        String enterpriseName = data.getQueryParameter("enterprise_name");

        UserVO user = userStore.getUser();
        // The stored name must equal mobile exactly; any other name sends the SSO request even
        // when someone is logged in.
        if (user != null && user.isLogin() && StringUtils.isNotEmpty(user.getUserName())
                && user.getUserName().equals(mobile)) {
            navigateAfterAuth();
        } else {
            SSOLoginRequest request = new SSOLoginRequest();
            request.setMobile(mobile);
            request.setSign(sign);
            request.setEnterprise_name(enterpriseName);
            request.setNonce_str(nonceStr);
            request(request, SSOLoginResponse.class);
        }
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        super.onFailure(request, errorCode, message);
        finish();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        if (response instanceof SSOLoginResponse) {
            SSOLoginResponse ssoResponse = (SSOLoginResponse) response;
            LoginRequest loginRequest = new LoginRequest();
            // The SSO username fills both the phone number and the username of the login request.
            loginRequest.setPhoneNo(ssoResponse.getUsername());
            loginRequest.setUsername(ssoResponse.getUsername());
            loginRequest.setPassword(ssoResponse.getPassword());
            request(loginRequest, LoginResponse.class);
        } else if (response instanceof LoginResponse) {
            LoginResponse loginResponse = (LoginResponse) response;
            userStore.saveLogin(loginResponse);
            navigateAfterAuth();
        } else {
            ToastUtils.showToast("出错了");
            finish();
        }
    }

    private void navigateAfterAuth() {
        // When StringUtils.isEmpty accepts to_function, the personal home page opens; any other
        // value is routed by IntentRouter. Either way the activity finishes afterwards.
        if (StringUtils.isEmpty(toFunction)) {
            startActivity(PersonalHomePageActivity.createIntent(this));
        } else {
            IntentRouter.startByFunctionId(this, toFunction);
        }
        finish();
    }

}

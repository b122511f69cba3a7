/*
 * Binds the user to an enterprise with two chained requests. A tap on the bind button reads and
 * checks both fields, then sends ValidateEnterpriseInfoRequest. Its response starts a
 * BindEnterpriseRequest with the same code and name. That second response updates and saves the
 * stored user, posts UserChangedEvent and closes the screen. One loading dialog spans both
 * requests.
 */
package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.holder.UserChangedEvent;
import cn.telvobex.feparks.model.protocol.BindEnterpriseRequest;
import cn.telvobex.feparks.model.protocol.LoginResponse;
import cn.telvobex.feparks.model.protocol.ValidateEnterpriseInfoRequest;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.UserManager;

import de.greenrobot.event.EventBus;

/**
 * 企业认证: the access code is validated first, then the user is bound to that enterprise under
 * the given real name. The enterprise name comes back with the user's data.
 */
public class BindEnterpriseActivity extends BaseActivity implements View.OnClickListener {

    private EditText codeEdit;
    private EditText nameEdit;
    /**
     * These are kept in fields because the second request is built in onResponse, after onClick
     * has returned.
     */
    private String accessCode;
    private String trueName;

    public static Intent newIntent(Context context) {
        return new Intent(context, BindEnterpriseActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_bind_enterprise_activity);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        setToolbarTitle(getString(R.string.bind_enterprise));
        codeEdit = (EditText) findViewById(R.id.code_edt);
        nameEdit = (EditText) findViewById(R.id.name_edt);
        // Only the bind button gets this listener, so onClick does not check which view was
        // tapped.
        findViewById(R.id.bind_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are read again on each tap, so the bind request uses the text entered at the
        // last tap.
        accessCode = codeEdit.getText().toString().trim();
        trueName = nameEdit.getText().toString().trim();
        if (StringUtils.isEmpty(accessCode)) {
            ToastUtils.showToast("请输入企业认证码");
        } else if (StringUtils.isEmpty(trueName)) {
            ToastUtils.showToast("请输入真实姓名");
        } else {
            ValidateEnterpriseInfoRequest request = new ValidateEnterpriseInfoRequest();
            request.setAccess_code(accessCode);
            request(request, Response.class);
            showLoadingDialog();
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        if (request instanceof ValidateEnterpriseInfoRequest) {
            BindEnterpriseRequest bindRequest = new BindEnterpriseRequest();
            bindRequest.setAccess_code(accessCode);
            bindRequest.setTrueName(trueName);
            // The loading dialog stays up here and is hidden only when the bind response arrives.
            request(bindRequest, LoginResponse.class);
        } else if (request instanceof BindEnterpriseRequest) {
            hiddenLoadingDialog();
            UserVO user = UserManager.getInstance().getUser();
            // The enterprise name comes from the server response and the real name from the form.
            // The user is saved before the event is posted, so listeners that read UserManager see
            // the new values.
            user.setEnterprise_name(((LoginResponse) response).getEnterprise_name());
            user.setTrue_name(trueName);
            UserManager.getInstance().saveUser(user);
            EventBus.getDefault().post(new UserChangedEvent());
            ToastUtils.showToast("认证成功");
            finish();
        }
    }
}

/*
 * Lets the user remove their enterprise binding after confirming in a dialog. removeBind shows a
 * ConfirmDialog, and on confirm it sends a RemoveBindEnterpriseRequest and shows a loading dialog.
 * onResponse then blanks the enterprise and real name on the cached user, saves it, posts
 * UserChangedEvent so subscribers such as UserInfoActivity rebind, shows a toast and closes the
 * screen.
 */
package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ToolbarUserNameBinding;
import cn.telvobex.feparks.model.holder.UserChangedEvent;
import cn.telvobex.feparks.model.protocol.RemoveBindEnterpriseRequest;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.ConfirmDialog;

import de.greenrobot.event.EventBus;

/**
 * 解绑企业
 */
public class RemoveBindActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, RemoveBindActivity.class);
    }

    private ToolbarUserNameBinding binding;
    /**
     * Loaded in onCreate and shown through the binding; clearUserInfo edits this same object.
     */
    private UserVO user;

    /**
     * Both fields are blanked and the user is persisted; UserInfoActivity.bindEnterprise treats an
     * empty enterprise name as the cue to open binding again.
     */
    private void clearUserInfo() {
        user.setEnterprise_name("");
        user.setTrue_name("");
        UserManager.getInstance().saveUser(user);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.setting_remove_bind_activity);
        setupToolbar(binding);
        setToolbarTitle(getString(R.string.bind_enterprise));

        user = UserManager.getInstance().getUser();
        binding.setUser(user);
    }

    @Override
    protected void onFailure(Request request, String errorType, String message) {
        super.onFailure(request, errorType, message);

        if (StringUtils.isEmpty(message)) {

        }
    }

    /**
     * Any successful response is handled as a completed unbind, since removeBind is the only place
     * in this activity that sends a request.
     */
    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        hiddenLoadingDialog();

        // The user is saved before the event is posted, so subscribers that reread the user see
        // the blank fields.
        clearUserInfo();
        EventBus.getDefault().post(new UserChangedEvent());
        ToastUtils.showToast("取消认证成功");
        finish();
    }

    /**
     * Being public and taking the clicked View matches what an XML onClick attribute requires.
     */
    public void removeBind(View view) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show("确定取消企业认证？");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                RemoveBindEnterpriseRequest request = new RemoveBindEnterpriseRequest();
                request(request, Response.class);
                showLoadingDialog();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}

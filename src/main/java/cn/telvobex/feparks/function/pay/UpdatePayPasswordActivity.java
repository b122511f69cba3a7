/*
 * Changes the pay password in two steps on one screen. The old-password grid is shown first, and
 * finishing it swaps to the new-password grid. Finishing that grid sends both SHA-1 hashes in an
 * UpdatePasswordRequest. A failure clears both grids and returns to the first step. A response
 * toasts the server message, passes the new password to PayUtils.saveLoginName and closes the
 * screen.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PayPasswordBinding;
import cn.telvobex.feparks.model.protocol.pay.UpdatePasswordRequest;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.SystemHelper;

import com.jungly.gridpasswordview.GridPasswordView;

public class UpdatePayPasswordActivity extends BaseActivity {

    private PayPasswordBinding binding;

    public static Intent createIntent(Context context) {
        return new Intent(context, UpdatePayPasswordActivity.class);
    }

    /**
     * The steps are switched by visibility only; the hidden old grid keeps its text, which submit
     * reads later.
     */
    private void showOldPasswordStep() {
        SystemHelper.showKeyboardDelayed(this, binding.pswView);
        binding.pswView.setVisibility(View.VISIBLE);
        binding.pswTip.setVisibility(View.VISIBLE);

        binding.newPswView.setVisibility(View.GONE);
        binding.newPswTip.setVisibility(View.GONE);
    }

    private void showNewPasswordStep() {
        binding.pswView.setVisibility(View.GONE);
        binding.pswTip.setVisibility(View.GONE);

        SystemHelper.showKeyboardDelayed(this, binding.newPswView);
        binding.newPswView.setVisibility(View.VISIBLE);
        binding.newPswTip.setVisibility(View.VISIBLE);

    }

    private void setupPasswordListeners() {
        binding.pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String str) {

            }

            @Override
            public void onInputFinish(String str) {
                // The old password is not checked locally; it is only sent together with the new
                // one in submit.
                showNewPasswordStep();
            }
        });

        binding.newPswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String str) {

            }

            @Override
            public void onInputFinish(String str) {
                // submit reads both grids, so the old grid must not be cleared between the two
                // steps.
                submit();
            }
        });
    }

    private void submit() {
        UpdatePasswordRequest updatePasswordRequest = new UpdatePasswordRequest();
        // Only the SHA-1 from HashUtil goes into the request, never the digits as typed.
        updatePasswordRequest.setOldpaypassword(HashUtil.sha1(binding.pswView.getPassWord()));
        updatePasswordRequest.setNewpaypassword(HashUtil.sha1(binding.newPswView.getPassWord()));
        showLoadingDialog();
        request4Https(updatePasswordRequest, Response.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pay_update_password_activity);

        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.update_pay_password));

        showOldPasswordStep();
        setupPasswordListeners();

        SystemHelper.setSoftInputHidden(this);


    }

    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        super.onFailure(request, errorCode, errorMessage);
        // Both grids are cleared and the first step is shown again, so the user re-enters both
        // passwords.
        binding.pswView.clearPassword();
        binding.newPswView.clearPassword();
        showOldPasswordStep();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        Toast.makeText(this, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
        // This runs before finish, while newPswView still holds the password just sent.
        PayUtils.saveLoginName(binding.newPswView.getPassWord());
        this.finish();
    }
}

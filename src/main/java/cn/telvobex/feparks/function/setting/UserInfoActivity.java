/*
 * Personal settings screen for the cached user: nickname, login password, avatar, enterprise
 * binding and payment-password options. Nickname and password edits go through dialogs that send
 * PersonInfoRequest or UpdatePasswordRequest, and onResponse writes the accepted value into the
 * shared user and saves it through UserManager. Avatar changes pass through takePhoto's runtime
 * permission check with request code 200, then PhotoPickHelper, whose result is uploaded wrapped
 * around a PersonInfoRequest; onUploadUrlReturn records the file's url and id, and
 * onUploadResponse saves that url as the icon. The activity subscribes to UserChangedEvent and
 * rebinds the user whenever one is posted, including by itself.
 */
package cn.telvobex.feparks.function.setting;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.UserProfileBinding;
import cn.telvobex.feparks.function.pay.ForgetPayPwdActivity;
import cn.telvobex.feparks.function.pay.UpdateAvoidPasswordActivity;
import cn.telvobex.feparks.function.pay.UpdatePayPasswordActivity;
import cn.telvobex.feparks.model.holder.UserChangedEvent;
import cn.telvobex.feparks.model.protocol.PersonInfoRequest;
import cn.telvobex.feparks.model.protocol.RegisterResponse;
import cn.telvobex.feparks.model.protocol.UpdatePasswordRequest;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.gallery.PhotoPickHelper;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 信息设置
 */
public class UserInfoActivity extends BaseActivity implements PhotoPickHelper.PhotosCallback {

    /**
     * Checked and requested as one group by takePhoto; getPermissionLabel turns denied ones into
     * display names.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    public static Intent newIntent(Context context) {
        return new Intent(context, UserInfoActivity.class);
    }

    private UserProfileBinding binding;
    private UserVO user;
    /**
     * Kept as a field so onResponse can close the nickname dialog after the update succeeds.
     */
    private AlertDialog nicknameDialog;
    private PhotoPickHelper galleryManager;
    /**
     * Set by onUploadUrlReturn and read by onUploadResponse, so the url saved is the one from the
     * latest upload.
     */
    private String headerIconUrl;

    /**
     * Rereads the stored user and rebinds it, so the screen reflects saves made by any code that
     * posts UserChangedEvent.
     */
    private void refreshUser() {
        user = UserManager.getInstance().getUser();
        binding.setUser(user);
    }

    /**
     * Maps the stored payment value to a per-transaction limit label: "20000" shows 200元/笔,
     * "10000" shows 100元/笔, and any other value, null included, shows 50元/笔.
     */
    private void updatePriceText(String payment) {
        if ("20000".equals(payment))
            binding.avoidPswAmountText.setText("200元/笔");
        else if ("10000".equals(payment))
            binding.avoidPswAmountText.setText("100元/笔");
        else
            binding.avoidPswAmountText.setText("50元/笔");
    }

    /**
     * Both storage permissions share one label, the camera has its own, and any other permission
     * yields an empty string rather than null.
     */
    public String getPermissionLabel(String permission) {
        String permissionName = null;
        switch (permission) {
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionName = "存储";
                break;
            case Manifest.permission.CAMERA:
                permissionName = "相机";
                break;
        }
        return permissionName == null ? "" : permissionName;
    }

    @Override
    public void onPhotosSelected(List<String> photoUrls) {
        // Only the first path is read because the picker runs in single mode with crop; the fresh
        // PersonInfoRequest gets its header icon filled in by onUploadUrlReturn.
        upload(FileRequest.getInstance(photoUrls.get(0), new PersonInfoRequest()), RegisterResponse.class);
        showLoadingDialog();
    }

    public void bindEnterprise(View view) {
        // With no enterprise name the binding screen opens; otherwise RemoveBindActivity opens,
        // which blanks that name on success.
        if (StringUtils.isEmpty(user.getEnterprise_name())) {
            startActivity(BindEnterpriseActivity.newIntent(this));
        } else {
            startActivity(RemoveBindActivity.newIntent(this));
        }
    }

    public void changePassword(View view) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.change_password_dialog, null);
        dialog.setView(layout);
        dialog.show();
        Window window = dialog.getWindow();
        // Setting the content on the window after show replaces the dialog's content with the
        // layout, and the views below are looked up in it through the window.
        window.setContentView(R.layout.change_password_dialog);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        Button ok = (Button) window.findViewById(R.id.ok);
        final EditText old_password_edt = (EditText) window.findViewById(R.id.old_password_edt);
        final EditText new_password_edt = (EditText) window.findViewById(R.id.new_password_edt);
        final EditText new_password2_edt = (EditText) window.findViewById(R.id.new_password2_edt);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPassword = old_password_edt.getText().toString();
                // Only emptiness is checked for the old password; the new pair goes to
                // StringUtils.getPasswordError, where a null result means it is accepted.
                if (StringUtils.isEmpty(oldPassword)) {
                    Toast.makeText(UserInfoActivity.this, R.string.input_old_password, Toast.LENGTH_SHORT).show();
                    return;
                }

                String errorStr = StringUtils.getPasswordError(new_password_edt.getText().toString(), new_password2_edt.getText().toString());
                if (errorStr != null) {
                    Toast.makeText(UserInfoActivity.this, errorStr, Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                showLoadingDialog();
                UpdatePasswordRequest updatePasswordRequest = new UpdatePasswordRequest();
                // Both passwords are hashed with HashUtil.sha1 over the user name followed by the
                // typed password, e.g. name "a" and password "b" give sha1 of "ab".
                String oldPasswordSHA = HashUtil.sha1(user.getUserName() + old_password_edt.getText().toString());
                updatePasswordRequest.setOldpassword(oldPasswordSHA);

                String newPasswordSHA = HashUtil.sha1(user.getUserName() + new_password_edt.getText().toString());
                updatePasswordRequest.setNewpassword(newPasswordSHA);
                // The dialog is already dismissed; onResponse later stores the new hash as the
                // user's password.
                request(updatePasswordRequest, Response.class);
            }
        });
    }

    public void changeUserName(View view) {
        // Type "1" accounts are refused with a toast; every other type gets the edit dialog.
        if ("1".equals(UserManager.getInstance().getUser().getUserType())) {
            ToastUtils.showToast("企业帐号不能修改昵称");
        } else {
            nicknameDialog = new AlertDialog.Builder(this).create();
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.change_username_dialog, null);
            nicknameDialog.setView(layout);
            // The soft input mode is set before show so the keyboard opens together with the
            // dialog.
            nicknameDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            nicknameDialog.show();
            Window window = nicknameDialog.getWindow();
            window.setContentView(R.layout.change_username_dialog);
            Button cancel = (Button) window.findViewById(R.id.cancel);
            Button ok = (Button) window.findViewById(R.id.ok);
            final EditText nicknameEdt = (EditText) window.findViewById(R.id.username_edt);
            nicknameEdt.setText(user.getNickName());
            // Puts the caret after the prefilled current nickname.
            nicknameEdt.setSelection(nicknameEdt.getText().length());
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nicknameDialog.dismiss();
                }
            });

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks use the trimmed text: empty is rejected, and a value equal to the
                    // current nickname after trimming is rejected as unchanged; the request then
                    // carries the untrimmed text, so surrounding spaces are sent as typed.
                    if (StringUtils.isEmpty(nicknameEdt.getText().toString().trim())) {
                        Toast.makeText(UserInfoActivity.this, "请输入昵称", Toast.LENGTH_SHORT).show();
                    } else if (user.getNickName().equals(nicknameEdt.getText().toString().trim())) {
                        Toast.makeText(UserInfoActivity.this, "请输入新的昵称", Toast.LENGTH_SHORT).show();
                    } else if (!nicknameEdt.getText().toString().equals(user.getNickName())) {
                        showLoadingDialog();
                        PersonInfoRequest personInfoRequest = new PersonInfoRequest();
                        personInfoRequest.setNickname(nicknameEdt.getText().toString());
                        request(personInfoRequest, Response.class);
                    }
                }
            });
        }
    }

    public void forgetPassword(View view) {
        startActivity(ForgetPayPwdActivity.newIntent(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are forwarded to PhotoPickHelper with this activity as the callback that
        // receives onPhotosSelected.
        galleryManager.onActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.setting_user_info_activity);
        setupToolbar(binding);
        setToolbarTitle("个人设置");

        user = UserManager.getInstance().getUser();
        binding.setUser(user);

        galleryManager = new PhotoPickHelper(this);
        galleryManager.setPhotoListener(this);
        // Single selection with cropping, which is why onPhotosSelected reads only the first path.
        galleryManager.setSingleModeAndCrop(true, true);

        // Registering lets onEventMainThread receive UserChangedEvent, including the ones this
        // activity posts itself.
        EventBus.getDefault().register(this);
    }

    /**
     * The onEventMainThread name makes EventBus deliver on the main thread, so the binding can be
     * updated directly.
     */
    public void onEventMainThread(UserChangedEvent event) {
        refreshUser();
    }

    @Override
    protected void onFailure(Request request, String errorType, String message) {
        super.onFailure(request, errorType, message);

        if (StringUtils.isEmpty(message)) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 200 is the request code takePhoto passes to requestPermissions.
            case 200:
                // A LinkedHashSet keeps the order of first denial and drops the repeated label
                // when both storage permissions are denied; camera and write denied gives 相机、存储.
                Set<String> permissionLabels = new LinkedHashSet<>();
                boolean isGranted = true;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        isGranted = false;
                        permissionLabels.add(getPermissionLabel(permissions[i]));
                    }
                }
                if (!isGranted) {
                    StringBuilder permissionLabel = new StringBuilder();
                    Iterator<String> iterator = permissionLabels.iterator();
                    // Joins the labels with 、 between them and none after the last.
                    for (int i = 0; i < permissionLabels.size(); i++) {
                        permissionLabel.append(iterator.next());
                        if (i != permissionLabels.size() - 1) {
                            permissionLabel.append("、");
                        }
                    }
                    Toast.makeText(UserInfoActivity.this, "请打开" + permissionLabel.toString() + "权限", Toast.LENGTH_SHORT).show();
                } else {
                    // The picker opens only when every requested permission was granted.
                    galleryManager.pickSinglePhoto();
                }
                break;
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        // On nickname success the new name is taken from the sent request, since the response body
        // is not read.
        if (request instanceof PersonInfoRequest) {
            hiddenLoadingDialog();
            nicknameDialog.dismiss();
            PersonInfoRequest personInfoRequest = (PersonInfoRequest) request;
            user.setNickName(personInfoRequest.getNickname());
            UserManager.getInstance().saveUser(user);
            EventBus.getDefault().post(new UserChangedEvent());
            Toast.makeText(UserInfoActivity.this, R.string.update_succ, Toast.LENGTH_SHORT).show();
        } else if (request instanceof UpdatePasswordRequest) {
            hiddenLoadingDialog();
            UpdatePasswordRequest updatePasswordRequest = (UpdatePasswordRequest) request;
            user.setPassword(updatePasswordRequest.getNewpassword());
            UserManager.getInstance().saveUser(user);
            Toast.makeText(UserInfoActivity.this, R.string.update_succ, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume so a value stored through PayUtils while this screen was hidden
        // shows on return.
        updatePriceText(PayUtils.getPayTimeout());
    }

    @Override
    protected void onUploadResponse(FileRequest request, Response response) {
        super.onUploadResponse(request, response);

        hiddenLoadingDialog();
        // headerIconUrl holds the url that onUploadUrlReturn recorded for this upload.
        user.setHeaderIcon(headerIconUrl);
        UserManager.getInstance().saveUser(user);
        EventBus.getDefault().post(new UserChangedEvent());
        Toast.makeText(UserInfoActivity.this, R.string.update_succ, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onUploadUrlReturn(FileRequest request, AttachmentUpdateResponse attachmentResponse) {
        // The url is kept for display, while the attachment id is set as the header icon on the
        // wrapped PersonInfoRequest, so the request carries the id and the user record stores the
        // url.
        headerIconUrl = attachmentResponse.getUrl();
        ((PersonInfoRequest) request.getRequestContent()).setHeaderIcon(attachmentResponse.getId());
    }

    public void showUpdateAvoidPassword(View view) {
        startActivity(UpdateAvoidPasswordActivity.createIntent(this));
    }

    public void showUpdatePassword(View view) {
        startActivity(UpdatePayPasswordActivity.createIntent(this));
    }

    public void takePhoto(View view) {
        // Runtime permission checks apply only from Android 6.0; below that the picker opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isNeedRequestPermission = false;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    // All three are requested together as soon as one is missing, and
                    // onRequestPermissionsResult opens the picker once they are granted.
                    requestPermissions(permissions, 200);
                    isNeedRequestPermission = true;
                    break;
                }
            }
            if (isNeedRequestPermission) return;
        }
        galleryManager.pickSinglePhoto();
    }

}

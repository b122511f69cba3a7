/*
 * Collects a suggestion or complaint form, checks it, and sends it with any picked photos as one
 * multipart upload. onCreateView inflates the form and wires the send area to saveCom. saveCom
 * wraps a ComplaintSaveRequest inside a FileRequest and passes it to uploadFile. When the base
 * class reports a stored attachment, its id is written into that same request content. When the
 * upload response arrives, the form is reset and a DelayedEvent is posted on the default EventBus
 * half a second later.
 */
package cn.telvobex.feparks.function.property;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SuggestFormBinding;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.ComplaintSaveRequest;
import cn.telvobex.feparks.model.protocol.RegisterResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.gallery.PhotoPickHelper;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.FileRequestContent;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.utils.UserManager;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ComplaintPublishFragment extends BaseFragment implements PhotoPickHelper.IntentLauncher {

    /**
     * Assigned in onCreateView; every other method reads views through it, so none of them may run
     * before the view exists.
     */
    private SuggestFormBinding binding;

    public static ComplaintPublishFragment newInstance() {

        return new ComplaintPublishFragment();
    }

    public ComplaintPublishFragment() {
    }

    /**
     * Puts the form back to its defaults after a send: empty content, the suggestion type checked
     * and no photos. The contact and phone fields keep their text.
     */
    private void resetForm() {
        binding.topicEdit.setText("");
        binding.suggestRadio.setChecked(true);
        binding.photoGrid.clearPhotos();
    }

    /**
     * Maps the checked radio button to a type code: suggestion gives "1" and complaint gives "2".
     * When nothing is checked, the id is -1 and the default branch gives "1".
     */
    private String getComplaintType() {
        String type;
        switch (binding.typeGroup.getCheckedRadioButtonId()) {
            case R.id.suggest:
                type = "1";
                break;
            case R.id.complaint:
                type = "2";
                break;
            default:
                type = "1";
        }
        return type;
    }

    @Override
    public void launch(Intent intent, int requestCode) {
        startActivityForResultSuper(intent, requestCode);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
    }

    @Override
    protected void onUploadResponse(FileRequest request, Response response) {
        super.onUploadResponse(request, response);
        // The loading view shown in saveCom is closed here, before the toast shows the response's
        // message text.
        dismissLoading();
        ToastUtils.showToast(response.getErrorMessage());
        resetForm();
        // The timer emits a single value after 500 ms and then completes. onComplete is the point
        // where DelayedEvent(1) is posted to the default EventBus.
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Observer() {
                    public void onTick(Long aLong) {

                    }

                    @Override
                    public void onComplete() {
                        EventBus.getDefault().post(new DelayedEvent(1));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onTick((Long) o);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * saveCom builds each FileRequest with a ComplaintSaveRequest as its content, which is what
     * makes this cast hold. The stored attachment's id goes into that request's img field.
     */
    @Override
    protected void onAttachmentUpdated(FileRequest request, AttachmentUpdateResponse attachment) {
        ((ComplaintSaveRequest) request.getRequestContent()).setImg(attachment.getId());
    }

    @Override
    protected void onUploadError(FileRequest request, String errorCode, String errorMsg) {
        super.onUploadError(request, errorCode, errorMsg);
        if (StringUtils.isEmpty(errorMsg)) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded so the photo handler can collect camera or gallery output it
        // requested through launch.
        binding.photoGrid.getTakePhotoHandler().onActivityResult(requestCode, resultCode, data, getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.complaint_publish, container, false);
        // Turns single mode off on the photo handler and routes its intents through launch.
        binding.photoGrid.getTakePhotoHandler().setSingleMode(false);
        binding.photoGrid.getTakePhotoHandler().setIntentLauncher(this);

        // Prefills the phone field with the stored user's phone. The user can still edit it before
        // sending.
        binding.phoneEdit.setText(UserManager.getInstance().getUser().getPhone());

        // Gives the button a press-state background built from the theme text color and a 2 dp
        // value converted to pixels.
        binding.sendButton.setBackgroundDrawable(ThemeDrawables.createPressStateDrawable(ThemeDrawables.getTextColor(), ScreenUtils.dpToPxRounded(2)));
        // The click listener sits on the surrounding send layout, not on the button view.
        binding.sendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCom();
            }
        });

        return binding.getRoot();
    }


    /**
     * Checks content, contact and phone in that order, using trimmed text. The first empty field
     * shows its toast and stops the send. The values sent are the untrimmed texts.
     */
    public void saveCom() {
        if (StringUtils.isEmpty(binding.topicEdit.getText().toString().trim())) {
            ToastUtils.showToast("请输入内容");
            return;
        } else if (StringUtils.isEmpty(binding.contactEdit.getText().toString().trim())) {
            ToastUtils.showToast("请输入联系人");
            return;
        } else if (StringUtils.isEmpty(binding.phoneEdit.getText().toString().trim())) {
            ToastUtils.showToast("请输入联系电话");
            return;
        }
        // A FileRequest is always built. File content is attached only when the grid returns at
        // least one path, so a null or empty list sends the form without files.
        List<String> filesList = binding.photoGrid.getAllPhotoPath();
        FileRequest fileRequest = new FileRequest();
        if (filesList != null && filesList.size() > 0) {
            FileRequestContent fileContent = new FileRequestContent();
            fileContent.setFiles(filesList);
            fileRequest.setFileContent(fileContent);
        }
        ComplaintSaveRequest complaintSaveRequest = new ComplaintSaveRequest();
        complaintSaveRequest.setType(getComplaintType());
        complaintSaveRequest.setContacts(binding.contactEdit.getText().toString());
        complaintSaveRequest.setPhone(binding.phoneEdit.getText().toString());
        complaintSaveRequest.setContent(binding.topicEdit.getText().toString());
        fileRequest.setRequestContent(complaintSaveRequest);

        uploadFile(fileRequest, RegisterResponse.class);
        // The loading view appears after the upload is started and is dismissed in
        // onUploadResponse.
        showDefaultLoading();

    }
}

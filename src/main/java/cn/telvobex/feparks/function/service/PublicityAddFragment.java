/*
 * Collects a publicity post (title, content, contact, phone and attached files) and uploads it.
 * saveCom checks the fields, wraps a ParkPropagandaSaveRequest and the chosen file paths in a
 * FileRequest, and starts the upload behind a loading indicator. onAttachmentUpdated writes the
 * uploaded attachment id into that save request. onUploadResponse then clears the form and, 500 ms
 * later, posts DelayedEvent(2) so the publicity list scrolls to its top. Files come from the
 * system picker: openFilePicker starts it with request code 0x258, and onActivityResult adds the
 * returned path to the file list view.
 */
package cn.telvobex.feparks.function.service;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FeedbackBinding;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.service.ParkPropagandaSaveRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.component.ViewHelper;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.FileRequestContent;
import cn.telvobex.support.utils.FileUtils;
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

public class PublicityAddFragment extends BaseFragment {

    /**
     * Assigned in onCreateView; every other method reads it, so they may run only after the view
     * has been created.
     */
    private FeedbackBinding binding;

    public static PublicityAddFragment newInstance() {
        return new PublicityAddFragment();
    }

    /**
     * Contact and phone are left filled in, so the next post can reuse them.
     */
    private void clearInputs() {
        binding.contentEdit.setText("");
        binding.titleEdit.setText("");
        binding.takeFileListView.clear();
    }

    @Override
    protected void onUploadResponse(FileRequest request, Response response) {
        super.onUploadResponse(request, response);
        // Hides the loading indicator that saveCom shows.
        dismissLoading();
        // Shows whatever message the response carries, then empties the title, content and file
        // list.
        ToastUtils.showToast(response.getErrorMessage());
        clearInputs();

        // The timer emits once after 500 ms and then completes, and only onComplete acts. It runs
        // off the main thread by default, while the onEventMainThread subscribers still receive
        // the event on the main thread.
        Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                EventBus.getDefault().post(new DelayedEvent(2));
            }
        });
    }

    @Override
    protected void onAttachmentUpdated(FileRequest request, AttachmentUpdateResponse response) {
        // The cast holds because saveCom is the only place that builds a FileRequest here, and it
        // always sets a ParkPropagandaSaveRequest as the content.
        ParkPropagandaSaveRequest saveRequest = (ParkPropagandaSaveRequest) request.getRequestContent();
        saveRequest.setAtt(response.getId());
    }

    @Override
    protected void onUploadError(FileRequest request, String errorCode, String message) {
        super.onUploadError(request, errorCode, message);
        if (StringUtils.isEmpty(message)) {
        }
    }

    public void openFilePicker() {
        // Once the file list reports full, the picker is not opened at all.
        if (binding.takeFileListView.isFull()) return;

        Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is accepted; CATEGORY_OPENABLE limits results to content that can be
        // opened as a stream.
        chooseFile.setType("*/*");
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            Intent intent = Intent.createChooser(chooseFile, "文件选择");
            // This request code must match the case in onActivityResult, or the picked file is
            // ignored.
            startActivityForResultSuper(intent, 0x258);
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app can handle the chooser intent, so the user is asked to
            // install a file manager.
            ToastUtils.showToast("请安装文件管理APP");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's request code is handled; other codes fall through after super has seen
        // them.
        switch (requestCode) {
            case 0x258:// 返回的文件
                // A cancelled pick leaves the file list unchanged, and data is read only on
                // RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    // The content URI is turned into a file path, because the file list and
                    // FileRequestContent work with path strings.
                    String filePath = FileUtils.getRealPathFromUri(getActivity(), uri);
                    Log.e("Test","path==========="+filePath);
                    binding.takeFileListView.addFile(filePath);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.service_publicity_add, container, false);
        // The phone field starts with the current user's phone number, which the user can still
        // edit.
        binding.phoneEdit.setText(UserManager.getInstance().getUser().getPhone());
        binding.sendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCom();
            }
        });
        ViewHelper.applyClickEffect(binding.sendLayout);
        binding.sendButtonText.setBackgroundDrawable(ThemeDrawables.createPressStateDrawable(ThemeDrawables.getTextColor(), ScreenUtils.dpToPxRounded(2)));

        // The add button and its tip text both open the picker.
        binding.addFileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilePicker();
            }
        });
        binding.addFileTipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilePicker();
            }
        });
        return binding.getRoot();
    }

    //发布公告
    public void saveCom(){
        // The checks run in order and only the first empty field is reported. For example, a title
        // of "  " trims to empty, so the title prompt is shown and nothing is sent, whatever the
        // other fields hold.
        if (StringUtils.isEmpty(binding.titleEdit.getText().toString().trim())) {
            ToastUtils.showToast("请输入标题");
        } else if (StringUtils.isEmpty(binding.contentEdit.getText().toString().trim())) {
            ToastUtils.showToast("请输入内容");
        } else if (StringUtils.isEmpty(binding.contactEdit.getText().toString().trim())) {
            ToastUtils.showToast("请输入联系人");
        } else if (StringUtils.isEmpty(binding.phoneEdit.getText().toString().trim())) {
            ToastUtils.showToast("请输入联系电话");
        }else {
            List<String> fileItems = binding.takeFileListView.getAllFile();
            binding.takeFileListView.getFileAdapter().getDataSet();

            FileRequest fileRequest = new FileRequest();
            // Files are attached only when the list is non-null and non-empty; otherwise the
            // FileRequest carries no file content and only the form is sent.
            if (fileItems != null && fileItems.size() > 0) {
                FileRequestContent requestContent = new FileRequestContent();
                requestContent.setFiles(fileItems);
                fileRequest.setFileContent(requestContent);
            }

            ParkPropagandaSaveRequest request = new ParkPropagandaSaveRequest();
            // Validation used trimmed text, but the values sent here are untrimmed, so surrounding
            // spaces reach the server.
            request.setTitle(binding.titleEdit.getText().toString());
            request.setContacts(binding.contactEdit.getText().toString());
            request.setPhone(binding.phoneEdit.getText().toString());
            request.setContent(binding.contentEdit.getText().toString());
            // Names and sizes of the attached files are sent in the form alongside the files
            // themselves.
            request.setAttFileName(binding.takeFileListView.getAllName());
            request.setAttFileSize(binding.takeFileListView.getAllFileSize());
            fileRequest.setRequestContent(request);

            // Results come back through onAttachmentUpdated and onUploadResponse; the loading
            // shown next is dismissed in onUploadResponse.
            uploadFile(fileRequest, Response.class);
            showDefaultLoading();
        }
    }
}

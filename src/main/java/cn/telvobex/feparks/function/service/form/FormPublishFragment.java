/*
 * Loads a form definition for one form id, builds an editable form from its columns, and posts the
 * filled values back along with any attachments. onCreateView reads the id from the arguments and
 * starts loadForm. onResponse receives the GetFormResponse, builds the form, sets the title and
 * hands the workflow URL to the callback. The send button runs submit, which validates, shows
 * loading and calls saveForm. saveForm merges the field values with metadata from the loaded
 * response and passes them to FormSubmitHelper, whose handler resets the form on success. The
 * returned uploader is kept so a cancelled loading dialog can stop it.
 */
package cn.telvobex.feparks.function.service.form;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FormViewBinding;
import cn.telvobex.feparks.function.service.form.utils.FormAttachmentUploadHandler;
import cn.telvobex.feparks.function.service.form.utils.FormSubmitHelper;
import cn.telvobex.feparks.function.service.form.view.FormFileChooser;
import cn.telvobex.feparks.function.service.form.view.FormSubTable;
import cn.telvobex.feparks.function.service.form.view.FormViewContainer;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.service.GetFormRequest;
import cn.telvobex.feparks.model.protocol.service.GetFormResponse;
import cn.telvobex.feparks.model.protocol.service.SaveFormRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.component.ViewHelper;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.HttpMultipartUpload;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.SystemHelper;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.LoadingMaskView;

import java.util.Map;

/**
 * 使用xml布局文件，支持数据绑定特性
 */
public class FormPublishFragment extends BaseFragment implements FormViewContainer.ShowNewActivityDelegate {

    /**
     * Argument key under which newInstance stores the form id that onCreateView reads back.
     */
    public static String ARG_PARAM_ID = "PARAM_ID";
    public static String ARG_PARAM = "PARAM";

    /**
     * Set by a successful form load; saveForm reads the submit URL and metadata from it, so
     * submitting needs a completed load first.
     */
    private GetFormResponse formResponse;
    /**
     * Uploader returned by FormSubmitHelper; it is null when the form had no attachments, because
     * then the form is posted directly. It is cleared once cancelled.
     */
    private HttpMultipartUpload attachmentUpload;
    /**
     * Optional; when set before the form loads, it receives the workflow URL from the response.
     */
    private FormMainActivity.WorkflowUrlListener workflowCallback;
    private String formId;
    private FormViewBinding binding;

    public static FormPublishFragment newInstance(String formId) {
        FormPublishFragment fragment = new FormPublishFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_ID, formId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests the form by id and the current user's park code; the reply comes back through
     * onResponse or onRequestError. It is also the reload action of the loading mask.
     */
    private void loadForm() {
        GetFormRequest request = new GetFormRequest();
        request.setForm_id(formId);
        request.setPark_code(UserManager.getInstance().getUser().getParkCode());
        sendPlainRequest(request, GetFormResponse.class);
    }

    public void setWorkflowCallback(FormMainActivity.WorkflowUrlListener callback) {
        workflowCallback = callback;
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Only the form-definition reply is handled here; other responses go to the base class
        // only.
        if (response instanceof GetFormResponse) {
            binding.loadingMaskView.hide();
            formResponse = (GetFormResponse) response;
            binding.formView.buildForm4Edit(formResponse.getColumns());
            if (!binding.formView.isContainFormView())//防止只有标题的情况
                binding.sendContainer.setVisibility(View.GONE);
            // Registers this fragment as the delegate through which form views start other
            // activities; results carrying the file-chooser or sub-table request codes are passed
            // back to the form in onActivityResult.
            binding.formView.setShowNewActivityDelegate(this);
            setToolbarTitle(formResponse.getTitleColumnValue());
            if (workflowCallback != null)
                workflowCallback.onUrlReceived(formResponse.getWorkflowUrl());
        }
    }

    @Override
    protected void onRequestError(Request request, String errorCode, String message) {
        super.onRequestError(request, errorCode, message);
        // Only a failed form load switches the mask to its error state, whose reload listener
        // retries loadForm.
        if (request instanceof GetFormRequest)
            binding.loadingMaskView.showError();
    }

    @Override
    protected void onLoadingCancelled(int loadingTag) {
        super.onLoadingCancelled(loadingTag);
        // Stops a running attachment upload when the loading shown by submit is cancelled; it is
        // null when nothing is uploading.
        if (attachmentUpload != null) {
            attachmentUpload.cancel();
            attachmentUpload = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The data is passed together with a RESULT_OK flag, so a cancelled pick still reaches the
        // form, with false.
        if (requestCode == FormFileChooser.FILE_REQUEST_CODE) {//选择附件返回
            binding.formView.onFileChoose(data, resultCode == Activity.RESULT_OK);
        } else if (requestCode == FormSubTable.SUB_TABLE_EDIT_REQUEST_CODE) {
            binding.formView.activityResult(data, resultCode == Activity.RESULT_OK);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.service_form_publish, container, false);

        // Requires arguments such as those set by newInstance; without them getArguments returns
        // null here.
        formId = getArguments().getString(FormPublishFragment.ARG_PARAM_ID);
        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                loadForm();
            }
        });
        binding.sendContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        ViewHelper.applyClickEffect(binding.sendContainer);

        // The load starts as soon as the view is created, on every run of onCreateView.
        loadForm();

        binding.sendButton.setBackgroundDrawable(ThemeDrawables.createPressStateDrawable(ThemeDrawables.getTextColor(), ScreenUtils.dpToPxRounded(2)));

        return binding.getRoot();
    }

    /**
     * Form views start activities through this override, which forwards the call to
     * startActivityForResultSuper.
     */
    @Override
    public void startActivityForResult(Intent intent, int code) {
        startActivityForResultSuper(intent, code);
    }

    /**
     * Invalid input stops here with no request; otherwise the loading dialog stays up until one of
     * the handler callbacks below dismisses it.
     */
    public void submit() {
        if (!binding.formView.validate()) return;
        showDefaultLoading();
        saveForm();
    }

    private void saveForm() {
        SaveFormRequest request = new SaveFormRequest();
        request.setSubmitURL(formResponse.getSubmitURL());

        // The metadata entries below are written after the field values, so a form field with the
        // same key is replaced.
        Map<String, Object> map = binding.formView.getFormData();
        map.put("functionCode", formResponse.getFunctionCode());
        map.put("titleColumn", formResponse.getTitleColumn());
        map.put("titleColumnValue", formResponse.getTitleColumnValue());
        map.put("faceId", formResponse.getFaceId());
        map.put("submitURL", formResponse.getSubmitURL());
        map.put("tblName", formResponse.getTblName());
        map.put("publishFaceId", formResponse.getPublishFaceId());
        // The enterpriseId entry carries the logged-in user's ID.
        map.put("enterpriseId", UserManager.getInstance().getUser().getUserID());
        request.setValueMap(map);

        // The callbacks below receive the outcome once the attachments, if any, are uploaded and
        // the form is posted.
        attachmentUpload = FormSubmitHelper.submitWithAttachments(request, binding.formView.getAttachment(), new FormAttachmentUploadHandler() {
            @Override
            public void onUploadSuccess(Response response) {
                super.onUploadSuccess(response);
                dismissLoading();
                ToastUtils.showToast(response.getErrorMessage());
                // On success the form is cleared, scrolled to the top and the keyboard hidden, so
                // a new entry can start.
                binding.formView.reset();
                binding.scrollView.smoothScrollTo(0, 0);
                SystemHelper.hideKeyboardFromFocus(getActivity());
                DelayedEvent.postDelayed(100);
            }

            @Override
            public void onUploadFailure(String errorCode, String message) {
                super.onUploadFailure(errorCode, message);
                dismissLoading();
                // Shows the server message, or the fixed network hint when there is no message.
                ToastUtils.showToastWithFallback(message, "发布失败，请检查网络设置");
            }
        });
    }
}

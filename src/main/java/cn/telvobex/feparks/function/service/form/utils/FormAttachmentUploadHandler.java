/*
 * Uploads a form's attachment fields one after another and then posts the form itself. startUpload
 * flattens the key-to-files map into a list and sends the first entry. Each reply comes to
 * onResponse, which on success stores the returned GUID under the field key through
 * onAttachmentUploaded. That method then either uploads the next entry or calls
 * FormSubmitHelper.sendForm with this same handler. The index and request are held per instance,
 * so one handler serves a single submission.
 */
package cn.telvobex.feparks.function.service.form.utils;

import cn.telvobex.feparks.model.protocol.service.SaveFormRequest;
import cn.telvobex.support.http.FileUploadHandler;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.FileRequestUtils;
import cn.telvobex.support.http.multipart.HttpMultipartUpload;
import cn.telvobex.support.utils.StringUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FormAttachmentUploadHandler extends FileUploadHandler<Response> {

    /**
     * Position in attachments of the upload in flight; it only increases.
     */
    private int currentIndex = 0;
    private SaveFormRequest request;
    private HttpMultipartUpload upload;
    private List<AttachmentItem> attachments;

    public FormAttachmentUploadHandler() {
        super(AttachmentUpdateResponse.class);
    }

    /**
     * Needs a non-empty map, because the first entry is sent at once; FormSubmitHelper calls this
     * only when there are attachments. The first value is parsed as a JSON array of file path
     * strings.
     */
    public void startUpload(SaveFormRequest request, Map<String, String> attachments, HttpMultipartUpload upload) {
        this.request = request;
        this.upload = upload;
        this.attachments = new ArrayList<>();
        for (String key : attachments.keySet()) {
            AttachmentItem item = new AttachmentItem();
            item.key = key;
            item.value = attachments.get(key);
            this.attachments.add(item);
        }
        upload.upload(FileRequestUtils.getFileRequest(null, (List<String>) new Gson().fromJson(this.attachments.get(0).value,
                new TypeToken<List<String>>() {
                }.getType())), this,
                request.getSubmitURL() + "/servlet/uploadAttachmentServlet");
    }

    @Override
    public void onResponse(String body, Request request) {
        try {
            JSONObject object = new JSONObject(body);
            // The upload result sits under iq.query in the reply body; a missing node throws and
            // is reported as a failure.
            JSONObject query = object.getJSONObject("iq").getJSONObject("query");
            String json = object.toString();
            AttachmentUpdateResponse queryResponse = new GsonBuilder().create().fromJson(query.toString(), AttachmentUpdateResponse.class);
            if (Response.OK_CODE.equals(queryResponse.getErrorCode())) {
                // The GUID is read from the uploader, not from the parsed reply.
                String guid = upload.getAttachmentGUID();
                onAttachmentUploaded(attachments.get(currentIndex).key, guid);
            } else {
                onFailure(new Exception(queryResponse.getErrorMessage()), queryResponse.getErrorMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(e, e.getMessage());
        }
    }

    public void onAttachmentUploaded(String key, String guid) {
        // The field's file list in the value map is replaced by the GUID. Example with two
        // entries: after the first reply currentIndex becomes 1 and the second entry is uploaded;
        // after that one, 1 is not below 1, so the form is posted.
        request.getValueMap().put(key, guid);
        if (currentIndex < attachments.size() - 1) {
            currentIndex++;
            FileRequest fileRequest = FileRequestUtils.getFileRequest(null, StringUtils.splitToList(attachments.get(currentIndex).value));
            upload.upload(fileRequest, this, request.getSubmitURL() + "/servlet/uploadAttachmentServlet");
        } else {
            FormSubmitHelper.sendForm(request, this);
        }
    }

    public static class AttachmentItem {
        public String key;
        public String value;
    }
}

/*
 * Handles the answer to an attachment upload: onResponse parses it into an
 * AttachmentUpdateResponse and, on the OK code, reports a stored attachment through
 * onAttachmentUpdated. It then either finishes with the raw text or sends the pending follow-up
 * request through RequestHelper with this handler as its callback. A non-OK code or a parse error
 * goes to onFailure(Throwable, String), which gives the base class a 500 failure. onUploadSuccess
 * and onUploadFailure run after the base class's own handling.
 */
package cn.telvobex.support.http;

import android.util.Log;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.utils.StringUtils;

import com.google.gson.GsonBuilder;

import org.apache.http.Header;
import org.json.JSONObject;

public class FileUploadHandler<T extends Response> extends ResponseHandler<T> {

    public FileUploadHandler() {

    }

    public FileUploadHandler(Class clazz) {
        super(clazz);
    }

    public void onAttachmentUpdated(AttachmentUpdateResponse file){

    }

    /** The answer to the whole upload (and its follow-up request) arrives here as well. */
    @Override public void onSuccess(T response) {
        super.onSuccess(response);
        onUploadSuccess(response);
    }

    public void onUploadSuccess(T response) {
    }

    @Override public void onFailure(String errorCode, String message) {
        super.onFailure(errorCode, message);
        onUploadFailure(errorCode, message);
    }

    public void onUploadFailure(String errorCode, String message) {
    }

    /**
     * Feeds the raw response text to the base class as a status 200 reply with no headers.
     */
    public void onSuccess(String data){
        super.sendSuccessMessage(200, new Header[0], data.getBytes());
    }

    @Override public void onResponse(String data,Request request) {
        try {
            Log.e("BUG", "上传附件结果---> " + data);
            JSONObject json = new JSONObject(data);
            // Parsing into JSONObject first makes non-object text throw here and land in the catch
            // as a failure.
            String attachmentJson = json.toString();

            Log.d("dd", "上传附件结果---> " + attachmentJson);
            AttachmentUpdateResponse file = new GsonBuilder().create().fromJson(attachmentJson,AttachmentUpdateResponse.class);

            if(Response.OK_CODE.equals(file.getErrorCode())){
                // The attachment hook fires only when both url and id are present; the success
                // path continues either way.
                if(StringUtils.isNotEmpty(file.getUrl()) && StringUtils.isNotEmpty(file.getId())){
                    onAttachmentUpdated(file);
                }
                // With no follow-up request, the upload result itself completes the call.
                if(request == null) {
                    onSuccess(data);
                }else{
                    if(request instanceof Request4RESTful){
                        RequestHelper.postRestful((Request4RESTful) request,this);
                    }else{
                        RequestHelper.postJson(request,this);
                    }
                }
            }else{
                onFailure(new Exception(file.getErrorMessage()), file.getErrorMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(e, e.getMessage());
        }
    }

    /**
     * Every failure is reported as status 500 with a fixed message body, passing the error on to
     * the base class.
     */
    @Override public void onFailure(Throwable error, String content) {
        super.sendFailureMessage(500, new Header[0], "上传失败".getBytes(), error);
    }
}

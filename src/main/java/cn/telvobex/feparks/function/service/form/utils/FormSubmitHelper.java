/*
 * Sends a SaveFormRequest either at once or after its attachments are uploaded, and turns its
 * value map into POST parameters. The attachment path runs through FormAttachmentUploadHandler,
 * which calls back into sendForm after the last upload.
 */
package cn.telvobex.feparks.function.service.form.utils;

import android.util.Log;

import cn.telvobex.feparks.model.protocol.service.SaveFormRequest;
import cn.telvobex.support.http.ResponseHandler;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.HttpMultipartUpload;

import com.loopj.android.http.RequestParams;

import java.util.Map;

public class FormSubmitHelper {

    public static HttpMultipartUpload submitWithAttachments(SaveFormRequest request, Map<String, String> attachments, FormAttachmentUploadHandler handler) {
        // Every submission carries mobile=1, including those that go through the attachment path.
        request.getValueMap().put("mobile", "1");
        HttpMultipartUpload upload = null;
        // With no attachments the form is posted at once and null is returned, leaving callers no
        // uploader to cancel.
        if (attachments.size() == 0)
            sendForm(request, handler);
        else
            upload = createUploader(request, attachments, handler);
        return upload;
    }

    public static <T extends Response> void sendForm(SaveFormRequest request, ResponseHandler<T> handler) {
        FormRequestParams params = new FormRequestParams();
        addParams(request.getValueMap(), params);
        // The form is posted to the base URL plus the request's own path, whereas attachments go
        // to the form's submit URL.
        String url = RequestHelper.getBaseUrl() + request.getUrl();
        RequestHelper.getHttpClient().post(url, params, handler);
    }

    /**
     * String values become plain params and map values are spread into the top level; other types
     * are dropped. An exception ends the loop, keeping the params added so far.
     */
    private static void addParams(Map<String, Object> map, RequestParams params) {
        try {
            for (String key : map.keySet()) {
                Object value = map.get(key);
                if (value instanceof String)
                    params.put(key, value.toString());
                else if (value instanceof Map)
                    addSubTableParams((Map<String, Object>) value, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static HttpMultipartUpload createUploader(SaveFormRequest request, Map<String, String> attachments, FormAttachmentUploadHandler handler) {
        HttpMultipartUpload upload = new HttpMultipartUpload();
        handler.startUpload(request, attachments, upload);
        return upload;
    }

    /**
     * 添加子表属性
     */
    private static void addSubTableParams(Map<String, Object> map, RequestParams params) {

        for (String key : map.keySet()) {
            Log.e("Test", "子表属性-" + key + "    subMap.get(key)=" + map.get(key));
            // Each entry goes under its own key, not nested under the parent key, and as an
            // object, so FormRequestParams flattens any list value.
            params.put(key, map.get(key));
        }
    }
}

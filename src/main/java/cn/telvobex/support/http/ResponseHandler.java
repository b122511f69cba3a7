package cn.telvobex.support.http;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Callback of a request sent through RequestHelper. The body is read as JSON, passed through the
 * response class's handle() and turned into that class by Gson. errorCode "0" is a success; any
 * other code is a failure with the server's message. A failed connection is a failure with code
 * Response.ERROR_NET, a body that can't be read one with Response.ERROR_PROTOCOL.
 * <p>
 * Two sets of hooks are offered: onSuccess/onFailure/onCacheResponse hand on to
 * onResponse/onRequestError/onRequestComplete, so a subclass overrides whichever it likes.
 */
public class ResponseHandler<T extends Response> extends AsyncHttpResponseHandler {
    private static final Gson gson = new Gson();
    private Class<T> clazz;

    @SuppressWarnings("unchecked")
    public ResponseHandler() {
        this((Class<T>) Response.class);
    }

    public ResponseHandler(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * Run by a subclass once its own fields are set, before the request goes out.
     */
    protected void init() {
    }

    protected void prepare() {
        init();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        T response;
        try {
            String data = new String(responseBody, getCharset());
            response = gson.fromJson(clazz.newInstance().handle(new JSONObject(data)), clazz);
        } catch (Exception e) {
            onFailure(Response.ERROR_PROTOCOL, null);
            return;
        }
        response.setFromType(Response.FROM_NET);
        if (Response.OK_CODE.equals(response.getErrorCode())) {
            onSuccess(response);
        } else {
            onFailure(response.getErrorCode(), response.getErrorMessage());
        }
    }

    /**
     * The body, when there is one, is the message shown to the user.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        onFailure(Response.ERROR_NET, responseBody == null ? null : new String(responseBody));
    }

    /**
     * The raw answer to a request sent by other means (an upload); it is handled like a body that
     * came back with status 200, on this handler's thread.
     */
    public void onResponse(String data, Request request) {
        sendSuccessMessage(200, new Header[0], data.getBytes());
    }

    /**
     * A request sent by other means failed; content is the message.
     */
    public void onFailure(Throwable error, String content) {
        sendFailureMessage(0, new Header[0], content == null ? null : content.getBytes(), error);
    }

    public void onSuccess(T response) {
        onResponse(response);
    }

    public void onResponse(T response) {
    }

    public void onFailure(String errorCode, String errorMessage) {
        onRequestError(errorCode, errorMessage);
    }

    public void onRequestError(String errorCode, String errorMessage) {
        onError(errorCode, errorMessage);
    }

    public void onError(String errorCode, String errorMessage) {
    }

    public void onCacheResponse(T response) {
        onRequestComplete(response);
    }

    public void onRequestComplete(T response) {
    }
}

/*
 * Holds the reply to a review submission as private fields with getters and setters: a success
 * flag, a message, an int timestamp and several loosely typed Object fields.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Response;

public class ResourcrV5CommentAddResponse extends Response {

    /**
     * data, code, token, page, extra, data2 and result are typed Object, so this class fixes no
     * structure for them. Callers must check the runtime type before casting.
     */
    private Object data;
    private String msg;
    /**
     * Defaults to false until setSuccess is called, so an instance whose flag was never filled
     * reads as unsuccessful.
     */
    private boolean success;
    /**
     * Held as a 32-bit int, so it cannot store a value larger than Integer.MAX_VALUE.
     */
    private int timestamp;
    private Object code;
    private Object token;
    private Object page;
    private Object extra;
    private Object data2;
    private Object result;

    public Object getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public Object getData2() {
        return data2;
    }

    public Object getExtra() {
        return extra;
    }

    public String getMsg() {
        return msg;
    }

    public Object getPage() {
        return page;
    }

    public Object getResult() {
        return result;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public Object getToken() {
        return token;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setData2(Object data2) {
        this.data2 = data2;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(Object token) {
        this.token = token;
    }
}

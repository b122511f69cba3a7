/*
 * Holds the fields that server replies share: error and return codes with their messages, a
 * namespace, and whether the data came from the cache or the network. Named string codes are kept
 * alongside for comparison.
 */
package cn.telvobex.support.http.base;

import org.json.JSONObject;

public class Response {
    /**
     * The codes are strings such as "0" and "-400", so they must be compared with equals, not ==.
     */
    public static final String ENTER_PAY_PASSWORD = "1";
    public static final String ERROR_DATA = "-99";
    public static final String ERROR_NET = "100";
    public static final String ERROR_NICKNAME_DUPLICATE = "-10";
    public static final String ERROR_PAY_PASSWORD = "-2";
    public static final String ERROR_PROTOCOL = "101";
    /**
     * These match the 0 and 1 that fromType holds; fromType starts at FROM_NET.
     */
    public static final int FROM_CACHE = 0;
    public static final int FROM_NET = 1;
    public static final String OK_CODE = "0";
    public static final String SESSION_TIME_OUT = "-400";

    private String errorCode;
    private String errorMessage;
    /** 0 是缓存，1是网络 */
    private int fromType = 1;
    private String namespace;
    private String return_code;
    private String return_msg;

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public int getFromType() {
        return this.fromType;
    }

    public String getNamespace() {
        return this.namespace;
    }

    public String getReturn_code() {
        return this.return_code;
    }

    public String getReturn_msg() {
        return this.return_msg;
    }

    /**
     * Returns the JSON text unchanged and sets none of the fields.
     */
    public String handle(JSONObject result) {
        return result.toString();
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }
}

/*
 * Reply with the values needed to start a prepaid payment: app and merchant ids, prepay id, nonce,
 * timestamp, package value, signature and trade number. All of them are read-only strings.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

public class GetPrepayIdResponse extends Response {
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    private String timestamp;
    /**
     * package is a reserved word in Java, so no field can take that exact name.
     */
    private String packageValue;
    private String sign;
    private String out_trade_no;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}

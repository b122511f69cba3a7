/*
 * Carries a RESTful request to the paybyPwdRight path: member id, order id, nonce and signature
 * are set by the caller, while versionCode is filled from AppAccessor at construction. The nonce
 * and sign are stored as given; nothing here computes or checks them.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.AppAccessor;
import cn.telvobex.support.http.base.Request4RESTful;

public class PayByPwdRightRequest extends Request4RESTful {
    private static String URL = "sellerinfo/paybyPwdRight";
    private String nonce_str;//随机字符串
    private String sign;//签名
    private String member_id;//用户id
    private String order_id;// 商户订单号
    private String versionCode;

    public PayByPwdRightRequest() {
        url = URL;
        // Concatenating with an empty string stores the value's text form, so a version code of 42
        // is kept as "42".
        versionCode = "" + AppAccessor.getVersionCode();
    }

    public String getMember_id() {
        return member_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getSign() {
        return sign;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}

/*
 * Holds the fields of a scan payment sent as a RESTful request to the paybyscan path. Only the url
 * is set in the constructor; every other field, including nonce, signature, merchant number and
 * total fee, stays null until the caller sets it. No value is derived or validated here, so any
 * signing or formatting has to happen before the setters are called.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request4RESTful;

public class PayByScanRequest extends Request4RESTful {
    /**
     * Shared static path read by the constructor; it is not final, so reassigning it would change
     * the url of requests built afterwards.
     */
    private static String URL = "sellerinfo/paybyscan";
    private String member_id;
    private String nonce_str;//随机字符串
    private String sign;//签名
    private String device_id;//终端设备号
    private String body;//商品描述
    private String detail;//商品详情
    private String order_id; //商户订单号
    /**
     * Kept as a string, so its unit and format are whatever the caller passes; no parsing happens
     * here.
     */
    private String total_fee;//总金额
    private String mch_id; // 商户号


    public PayByScanRequest() {
        url = URL;
    }

    public String getBody() {
        return body;
    }

    public String getDetail() {
        return detail;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getMch_id() {
        return mch_id;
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

    public String getTotal_fee() {
        return total_fee;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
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

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }
}

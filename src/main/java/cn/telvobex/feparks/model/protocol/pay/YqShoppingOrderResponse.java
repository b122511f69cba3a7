/*
 * Holder for seven string fields of a reply describing an order: merchant id and name, order
 * number, device number, actual amount, random string and signature. Each field has a plain getter
 * and setter with no validation or conversion.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

public class YqShoppingOrderResponse extends Response {
    private String mch_id;// 商户ID
    private String nonce_str;// 随机数
    private String order_id;// 订单号
    private String device_id;// 设备号
    /**
     * Amount kept as text; callers needing arithmetic must parse it, and null means it was never
     * set.
     */
    private String actual_fee;// 实际金额
    private String mch_name;// 商户名称
    /**
     * Stored as received; nothing in this class checks it against the other fields.
     */
    private String sign;// 签名

    public String getActual_fee() {
        return actual_fee;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getMch_name() {
        return mch_name;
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

    public void setActual_fee(String actual_fee) {
        this.actual_fee = actual_fee;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public void setMch_name(String mch_name) {
        this.mch_name = mch_name;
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
}

/*
 * Request for the relative path "updateMaxPay" carrying a new limit, a random string and a
 * signature, all set by the caller, plus a key the constructor creates. Nothing here generates the
 * random string or checks the signature.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class UpdateMaxPayRequest extends Request4RESTful {
    private static String URL = "updateMaxPay";
    private String openKey;// key
    /**
     * Held as text; no numeric parsing or bounds check happens here, so "0", an empty string or
     * null are stored as given.
     */
    private String maxpay;// 单笔支付最高金额
    private String nonce_str;// 随机字符串
    private String sign;// 签名

    public UpdateMaxPayRequest() {
        url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getMaxpay() {
        return maxpay;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getSign() {
        return sign;
    }

    public void setMaxpay(String maxpay) {
        this.maxpay = maxpay;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}

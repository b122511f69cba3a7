/*
 * Request for the relative path "getRandomPaynum" with a key made by a field initializer and a
 * nonce_str and sign that start null. Unlike TransferAccountsRequest it does not generate the
 * random string itself, so both stay null unless the caller sets them.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GetPayTokenRequest extends Request4RESTful {
    private static String URL = "getRandomPaynum";
    private String openKey = OpenKeyUtils.encodeOpenKey();// key值
    private String nonce_str;// 随机字符串
    private String sign;// 签名

    public GetPayTokenRequest() {
        url = URL;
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

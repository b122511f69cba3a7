/*
 * Holds the parameters for a scan-code check call to the /mobilev4/wgj/scan_code_check path. The
 * constructor sets the inherited url, an open key and a false isWithHttps flag. The caller then
 * fills requestId, sign, nonce_str, device_id and e_ticket through the setters before sending.
 * None of those five has a default, so each stays null until it is set.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ScanCodeCheckRequest extends Request4RESTful {

    /**
     * This path is copied into the inherited url field on each construction. Because it is a
     * non-final static, reassigning it affects only instances created afterwards.
     */
    private static String URL = "/mobilev4/wgj/scan_code_check";

    private String openKey;
    private String requestId;
    private String sign;
    private String nonce_str;
    private String device_id;
    private String e_ticket;

    public ScanCodeCheckRequest() {
        this.url = URL;
        // The open key is taken once, when the object is built. setOpenKey replaces it for this
        // instance only.
        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.isWithHttps = false;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getE_ticket() {
        return e_ticket;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSign() {
        return sign;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setE_ticket(String e_ticket) {
        this.e_ticket = e_ticket;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}

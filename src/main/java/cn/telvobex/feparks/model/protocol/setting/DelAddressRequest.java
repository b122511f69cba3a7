/*
 * Builds a Request under the namespace DelAddressRequest that carries one id, alongside an
 * openKey.
 */
package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class DelAddressRequest extends Request {
    private String id;
    private String openKey;

    /**
     * id stays null until setId is called; the openKey is read from OpenKeyUtils once, here.
     */
    public DelAddressRequest() {
        super.setNamespace("DelAddressRequest");
        this.openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

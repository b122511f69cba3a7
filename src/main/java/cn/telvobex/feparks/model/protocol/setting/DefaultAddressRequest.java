/*
 * Builds a Request under the namespace DefaultAddressRequest carrying one address_id and an
 * openKey.
 */
package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class DefaultAddressRequest extends Request {
    private String address_id;
    private String openKey;

    /**
     * The openKey is fixed at construction, while address_id stays null until setAddress_id is
     * called.
     */
    public DefaultAddressRequest() {
        super.setNamespace("DefaultAddressRequest");
        this.openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

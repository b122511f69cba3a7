/*
 * Builds the address-list Request, which carries only the namespace AddressListRequest and an
 * openKey taken from OpenKeyUtils when the object is constructed.
 */
package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class AddressListRequest extends Request {
    private String openKey;

    public AddressListRequest() {
        super.setNamespace("AddressListRequest");
        this.openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

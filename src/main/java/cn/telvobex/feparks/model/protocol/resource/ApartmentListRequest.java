/*
 * Apartment-list request with no query fields. The constructor sets its namespace and an openKey,
 * which is all it carries unless setOpenKey replaces the key.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ApartmentListRequest extends Request {

    private String openKey;

    public ApartmentListRequest() {
        super.setNamespace("ApartmentListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

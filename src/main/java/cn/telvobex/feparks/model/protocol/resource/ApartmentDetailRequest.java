/*
 * Request for one apartment's detail. The constructor tags it with its namespace and generates an
 * openKey, and the caller supplies the apartment id.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ApartmentDetailRequest extends Request {

    /**
     * Null until setId is called.
     */
    private String id;

    private String openKey;

    public ApartmentDetailRequest() {
        super.setNamespace("ApartmentDetailRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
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

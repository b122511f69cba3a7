/*
 * Request to cancel a park resource reservation. Construction sets the namespace and an openKey,
 * and the caller sets type and ydid before sending.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class CancelParksResourcesReserveRequest extends Request {

    /**
     * Both type and ydid stay null until set, and this class checks neither.
     */
    private String type;

    private String ydid;

    private String openKey;

    public CancelParksResourcesReserveRequest() {
        super.setNamespace("CancelParksResourcesReserveRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getType() {
        return type;
    }

    public String getYdid() {
        return ydid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYdid(String ydid) {
        this.ydid = ydid;
    }
}

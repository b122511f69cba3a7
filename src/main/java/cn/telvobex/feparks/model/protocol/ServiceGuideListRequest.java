/*
 * Requests the service guide list of a given type for the current park. The constructor stores the
 * type argument, generates the open key and reads the park code from the UserManager singleton, so
 * all three are fixed at construction unless a setter replaces them.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class ServiceGuideListRequest extends Request {
    private String type;
    private String openKey;
    private String parkscode;

    public ServiceGuideListRequest(String type) {
        super.setNamespace("ServiceGuideListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
        // Snapshot of the current park; switching park later does not update this request.
        parkscode = UserManager.getInstance().getParkscode();
        this.type = type;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getType() {
        return type;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Request payload listing experts of a given type in the current park. The type comes through the
 * only constructor, while openKey and parkscode are taken from the session when the object is
 * built.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class ExpertListRequest extends Request {
    private String type;
    private String openKey;
    private String parkscode;

    public ExpertListRequest(String type) {
        super.setNamespace("ExpertListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
        // Captured once, so switching park later needs setParkscode or a new request.
        parkscode = UserManager.getInstance().getParkscode();
        this.type = type;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getType() {
        return type;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setType(String type) {
        this.type = type;
    }
}

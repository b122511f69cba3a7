/*
 * Requests the service provider list, optionally narrowed by a type the caller sets; the park code
 * is copied from the UserManager singleton at construction. No open key is carried.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.UserManager;

public class ServiceProvidersListRequest extends Request {
    private String type;
    private String parkscode;

    public ServiceProvidersListRequest() {
        super.setNamespace("ServiceProvidersListRequest");
        // Read once here; after a park change a caller needs setParkscode or a new request.
        parkscode = UserManager.getInstance().getParkscode();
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

/*
 * Requests the office-hall service list for a park; the park code is read from the UserManager
 * singleton at construction, and setParkscode can replace it.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.UserManager;

public class OfficeHallServiceListRequest extends Request {
    private String parkscode;

    public OfficeHallServiceListRequest() {
        super.setNamespace("OfficeHallServiceListRequest");
        // A snapshot: a later park change in UserManager is not picked up by a request that was
        // already built.
        parkscode = UserManager.getInstance().getParkscode();
    }

    public String getParkscode() {
        return parkscode;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}

/*
 * Lost-and-found list request whose parkscode is copied from UserManager.getParksCode() at
 * construction. A later park change is not picked up unless setParkscode is called.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.UserManager;

public class LostAndFoundListRequest extends Request {

    /**
     * ismy and type stay null until set; unlike LostAndFoundSaveRequest, this class has no
     * openKey.
     */
    private String ismy;
    private String type;
    private String parkscode;

    public LostAndFoundListRequest(){
        super.setNamespace("LostAndFoundListRequest");

        parkscode = UserManager.getInstance().getParksCode();
    }

    public String getIsmy() {
        return ismy;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getType() {
        return type;
    }

    public void setIsmy(String ismy) {
        this.ismy = ismy;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setType(String type) {
        this.type = type;
    }
}

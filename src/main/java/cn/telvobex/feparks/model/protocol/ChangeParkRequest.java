/*
 * Request payload switching the user to another park, carrying parkscode and userid as set by the
 * caller and the openKey built at construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ChangeParkRequest extends Request {
    //园区ID
    private String parkscode;
    //用户ID
    private String userid;

    /**
     * Filled by OpenKeyUtils at construction, independently of userid, which must be set
     * separately.
     */
    private String openKey;

    public ChangeParkRequest() {
        super.setNamespace("ChangeParkRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getUserid() {
        return userid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}

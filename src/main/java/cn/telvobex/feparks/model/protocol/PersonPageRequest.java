/*
 * Requests a given user's page; the user id is passed to the constructor and the open key is
 * generated there, and both can be replaced afterwards through setters.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class PersonPageRequest extends Request {
    private String openKey;
    private String userid;// 用户ID

    public PersonPageRequest(String userid) {
        super.setNamespace("PersonPageRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
        this.userid = userid;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getUserid() {
        return userid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}

/*
 * Request for the /rest/usersync/queryLockUser path; its open key comes from a field initializer
 * that runs before the constructor body, and it leaves isWithHttps as the base class sets it.
 */
package cn.telvobex.feparks.model.protocol.door;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GetDoorInfoRequest extends Request4RESTful{

    private static String URL = "/rest/usersync/queryLockUser";
    private String openKey = OpenKeyUtils.encodeOpenKey();

    public GetDoorInfoRequest(){
        this.url=URL;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

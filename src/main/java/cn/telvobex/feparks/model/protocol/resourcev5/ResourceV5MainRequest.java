/*
 * Builds the request for the resource list at /mobile/parkresource/getResourceList over HTTPS. It
 * takes no arguments: the constructor sets the URL and HTTPS flag and captures the open key from
 * OpenKeyUtils and the park code from UserManager. The setters only allow those two values to be
 * overridden afterwards.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 资源列表
 */

public class ResourceV5MainRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/getResourceList";
    private String openKey;
    private String parkscode;

    public ResourceV5MainRequest() {
        super();
        this.url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        parkscode = UserManager.getInstance().getParkscode();
        super.isWithHttps = true;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}

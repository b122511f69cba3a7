/*
 * Builds the request object that fetches one apartment's introduction from
 * /mobile/parkresource/getApartmentInfo over HTTPS. The constructor fills every field at once: the
 * caller's id, an open key from OpenKeyUtils and the park code held by the UserManager singleton.
 * Both values are fixed at construction, so a later change in UserManager does not reach an
 * existing request unless setParkscode is called.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 公寓介绍
 */

public class ResourceV5ApartmentInfoRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/getApartmentInfo";
    private String id;
    private String openKey;
    private String parkscode;

    public ResourceV5ApartmentInfoRequest(String id ) {
        super();
        this.url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        parkscode = UserManager.getInstance().getParkscode();
        super.isWithHttps = true;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}

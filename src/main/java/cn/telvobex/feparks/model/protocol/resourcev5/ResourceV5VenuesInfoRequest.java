/*
 * Builds the venue introduction request for /mobile/parkresource/getVenuesInfo over HTTPS. The
 * venue id is passed to the constructor and stored in venues_id, which, unlike the other fields,
 * has no getter or setter. The open key and park code are captured at construction and can be
 * replaced through their setters.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 *场馆介绍
 */

public class ResourceV5VenuesInfoRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/getVenuesInfo";
    private String venues_id;
    private String openKey;
    private String parkscode;

    public ResourceV5VenuesInfoRequest(String venues_id) {
        super();
        this.url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        parkscode = UserManager.getInstance().getParkscode();
        super.isWithHttps = true;
        this.venues_id = venues_id;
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

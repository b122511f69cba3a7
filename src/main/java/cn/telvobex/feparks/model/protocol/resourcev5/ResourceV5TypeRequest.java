/*
 * Builds the venue-type request for /mobile/parkresource/getVenuesType over HTTPS. It takes an id
 * from the caller and captures the open key and park code in the constructor.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 *场馆类型
 */

public class ResourceV5TypeRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/getVenuesType";
    private String id;
    private String openKey;
    private String parkscode;

    /**
     * The id is the only caller input. OpenKeyUtils.encodeOpenKey() is called once per instance,
     * so reusing the same request object reuses that key value.
     */
    public ResourceV5TypeRequest( String id ) {
        super();
        this.url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        parkscode = UserManager.getInstance().getParkscode();
        super.isWithHttps = true;
        this.id = id;
    }

    public String  getId() {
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

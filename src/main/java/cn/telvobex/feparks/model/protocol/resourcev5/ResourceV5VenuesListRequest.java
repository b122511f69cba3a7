/*
 * Builds the HTTPS request for a venue list query at /mobile/parkresource/getVenuesList, carrying
 * an open key, the current park code, the venue id and an optional date.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 场馆信息请求
 */

public class ResourceV5VenuesListRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/getVenuesList";
    private String date;//日期
    private String openKey;
    private String parkscode;
    private String venues_id;//场馆ID


    /**
     * The open key and park code are read once here, so an existing instance does not see a later
     * change of the user's park unless setParkscode is called. date stays null until setDate is
     * called.
     */
    public ResourceV5VenuesListRequest(String venues_id) {
        super();
        url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        parkscode = UserManager.getInstance().getParkscode();
        isWithHttps = true;
        this.venues_id = venues_id;
    }

    public String getDate() {
        return date;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}

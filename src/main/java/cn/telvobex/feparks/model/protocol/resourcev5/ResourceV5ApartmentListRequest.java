/*
 * Builds the request for the apartment list at /mobile/parkresource/getApartmentList over HTTPS.
 * As with the other requests in this package, the constructor reads the open key and park code
 * once. The id comes from the caller, while the start and end times stay null until their setters
 * are called.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 公寓列表
 */

public class ResourceV5ApartmentListRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/getApartmentList";
    /**
     * The constructor does not touch starttime or endtime. A caller that wants a date range has to
     * set both after construction; each is a plain string with no format check.
     */
    private String starttime;
    private String endtime;
    private String id;
    private String openKey;
    private String parkscode;

    public ResourceV5ApartmentListRequest(String id ) {
        super();
        this.url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        parkscode = UserManager.getInstance().getParkscode();
        super.isWithHttps = true;
        this.id = id;
    }

    public String getEndtime() {
        return endtime;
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

    public String getStarttime() {
        return starttime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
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

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }
}

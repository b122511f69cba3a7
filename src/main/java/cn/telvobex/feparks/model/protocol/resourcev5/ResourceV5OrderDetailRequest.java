/*
 * Requests the details of one order from /mobile/parkresource/viewOrder over HTTPS. The
 * constructor requires both the order type and the id, and it also captures the open key and park
 * code at that moment. The setters can replace any of the four values before the request is used.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 订单详情
 */
public class ResourceV5OrderDetailRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/viewOrder";
    private String openKey;
    private String parkscode;
    private String type;
    private String id;

    /**
     * Both arguments are stored as given, with no null or empty check, so a null type or id stays
     * null in the request.
     */
    public ResourceV5OrderDetailRequest(String type,String id) {
        super();
        this.url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        parkscode = UserManager.getInstance().getParkscode();
        super.isWithHttps = true;
        this.type = type;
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

    public String getType() {
        return type;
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

    public void setType(String type) {
        this.type = type;
    }
}

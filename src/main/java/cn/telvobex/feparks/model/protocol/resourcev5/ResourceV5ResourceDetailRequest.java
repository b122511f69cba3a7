/*
 * Fetches the detail of one resource from /mobile/parkresource/getResourceDetail over HTTPS,
 * identified by a type and an id supplied to the constructor. It has the same shape as the
 * order-detail and pay-type requests: the URL and HTTPS flag are fixed in the constructor, and the
 * open key and park code are captured once.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 资源详情
 */
public class ResourceV5ResourceDetailRequest extends Request4RESTful {

    private static String URL = "/mobile/parkresource/getResourceDetail";
    private String type;
    private String id;
    private String openKey;
    private String parkscode;

    /**
     * super() runs first, so the url and isWithHttps values assigned here replace whatever the
     * parent constructor set.
     */
    public ResourceV5ResourceDetailRequest(String type,String id) {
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

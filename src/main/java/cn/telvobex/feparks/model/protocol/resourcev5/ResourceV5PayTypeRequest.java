/*
 * Asks /mobile/parkresource/getPayMethodByType over HTTPS for payment methods, given a type and an
 * id passed to the constructor. The constructor also sets the URL and HTTPS flag and takes the
 * open key and park code at that moment.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 支付方式
 */

public class ResourceV5PayTypeRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/getPayMethodByType";
    private String type;
    private String id;
    private String openKey;
    private String parkscode;

    /**
     * type and id are stored unchanged, and setType and setId can replace them later. openKey and
     * parkscode keep their constructor values unless their own setters are used.
     */
    public ResourceV5PayTypeRequest(String type,String id) {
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

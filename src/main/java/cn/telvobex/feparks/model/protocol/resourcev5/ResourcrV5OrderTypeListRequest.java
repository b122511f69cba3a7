/*
 * Builds the HTTPS request to /mobile/parkresource/getOrderTypeList, which takes no arguments and
 * carries only the open key and park code.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 订单类型列表
 */

public class ResourcrV5OrderTypeListRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/getOrderTypeList";
    private String openKey;
    private String parkscode;

    /**
     * Both values are taken once when the object is built. A request built before the user's park
     * is known keeps whatever UserManager returned at that moment until setParkscode overrides it.
     */
    public ResourcrV5OrderTypeListRequest() {
        super();
        url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        parkscode = UserManager.getInstance().getParkscode();
        isWithHttps = true;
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

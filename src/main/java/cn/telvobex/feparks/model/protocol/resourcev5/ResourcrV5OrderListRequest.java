/*
 * Builds the HTTPS request to /mobile/parkresource/getOrderList for the orders of one order type,
 * adding the open key and the current user's park code.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 订单列表
 */

public class ResourcrV5OrderListRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/getOrderList";
    private String openKey;
    private String parkscode;
    private String type;//订单类型


    /**
     * setType can replace the type given here later. The open key and park code are captured once
     * and change only through their setters.
     */
    public ResourcrV5OrderListRequest(String type) {
        super();
        url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        parkscode = UserManager.getInstance().getParkscode();
        isWithHttps = true;
        this.type = type;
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

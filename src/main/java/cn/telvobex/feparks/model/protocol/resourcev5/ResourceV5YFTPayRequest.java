/*
 * Builds the HTTPS request to /mobile/parkresource/getPayMethodByType for one order, with the open
 * key and park code taken when the object is constructed.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 余飞通的支付
 */

public class ResourceV5YFTPayRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/getPayMethodByType";
    private String openKey;
    private String parkscode;
    private String orderid;//订单id
    private String payType;//支付类型


    public ResourceV5YFTPayRequest(String orderid) {
        super();
        url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        parkscode = UserManager.getInstance().getParkscode();
        isWithHttps = true;
        this.orderid = orderid;
        // Every instance sends payType "3", and because the class has no setter for it, the value
        // cannot change after construction.
        this.payType = "3";
    }
}

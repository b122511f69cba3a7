/*
 * Builds the HTTPS request to /mobile/parkresource/saveComment that submits a review text for one
 * order. The order id, open key and park code are all fixed at construction, and the review body
 * is set afterwards through setDetail.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 提交订单评价
 */

public class ResourcrV5CommentAddRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/saveComment";
    private String detail;
    private String openKey;
    private String parkscode;
    private String orderid;

    /**
     * detail is left null here, so setDetail must be called before sending if the request is to
     * carry any review text.
     */
    public ResourcrV5CommentAddRequest(String orderid) {
        super();
        url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        parkscode = UserManager.getInstance().getParkscode();
        isWithHttps = true;
        this.orderid = orderid;
    }

    public String getDetail() {
        return detail;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}

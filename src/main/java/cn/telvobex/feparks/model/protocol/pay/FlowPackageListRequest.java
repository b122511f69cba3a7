/*
 * Request that, unlike the url-based requests in this package, extends Request and identifies
 * itself through a namespace string equal to its class name. It carries a mobile number, a product
 * type and a key made in the constructor. Nothing here ties BIZ_TYPE_PHONE or BIZ_TYPE_TRAFFIC to
 * product_type, and any string is accepted.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 流量套餐列表
 */
public class FlowPackageListRequest extends Request {
    public static final String BIZ_TYPE_PHONE = "1";
    public static final String BIZ_TYPE_TRAFFIC = "2";
    private String mobile;
    private String product_type;
    private String openKey;

    public FlowPackageListRequest() {
        super.setNamespace("FlowPackageListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }
}

/*
 * Request for the relative path "sellerinfo/searchMyCardConsume" whose only data, a key and the
 * app version code, is filled in by the constructor, so a new instance needs no further setup.
 * Unlike the generalpay requests it leaves isWithHttps untouched.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.AppAccessor;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 未审核订单查询
 */
public class QueryUnCheckOrderRequest extends Request4RESTful {
    private static String URL = "sellerinfo/searchMyCardConsume";

    private String openKey;
    private String versionCode;

    public QueryUnCheckOrderRequest() {
        url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        versionCode = "" + AppAccessor.getVersionCode();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}

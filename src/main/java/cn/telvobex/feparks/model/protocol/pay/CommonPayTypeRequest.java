/*
 * Request for the relative path "/mobile/generalpay/getPayType" that carries a business name. The
 * constructor fills in a key and the version code and clears isWithHttps, so only business_name is
 * left for the caller to set.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.AppAccessor;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class CommonPayTypeRequest extends Request4RESTful {
    private static String URL = "/mobile/generalpay/getPayType";
    private String openKey;
    private String versionCode;
    private String business_name;

    public CommonPayTypeRequest() {
        url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        // Concatenation with the empty string turns the version code into text, so the field can
        // stay a String like the others.
        versionCode = "" + AppAccessor.getVersionCode();
        isWithHttps = false;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}

/*
 * Request payload that binds the user to an enterprise using access_code and trueName, both set by
 * the caller, with the openKey computed at construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class BindEnterpriseRequest extends Request {
    /**
     * The underscored name is kept as is, and its getter and setter follow it, giving the property
     * name access_code.
     */
    private String access_code;
    private String openKey;
    private String trueName;

    public BindEnterpriseRequest() {
        super.setNamespace("BindEnterpriseRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getAccess_code() {
        return access_code;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setAccess_code(String access_code) {
        this.access_code = access_code;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }
}

/*
 * Requests removal of the current user's enterprise binding; beyond the namespace, its only
 * content is the open key generated at construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class RemoveBindEnterpriseRequest extends Request {
    private String openKey;

    public RemoveBindEnterpriseRequest() {
        super.setNamespace("RemoveBindEnterpriseRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

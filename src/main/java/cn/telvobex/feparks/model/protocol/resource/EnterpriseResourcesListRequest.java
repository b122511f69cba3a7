/*
 * Enterprise resource list request filtered by res_type. The constructor takes the type, sets the
 * namespace and generates an openKey.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class EnterpriseResourcesListRequest extends Request {

    private String openKey;
    private String res_type;

    /**
     * A null res_type is stored as is, and setRes_type can change it after construction.
     */
    public EnterpriseResourcesListRequest(String res_type) {
        super.setNamespace("EnterpriseResourcesListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
        this.res_type = res_type;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getRes_type() {
        return res_type;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setRes_type(String res_type) {
        this.res_type = res_type;
    }
}

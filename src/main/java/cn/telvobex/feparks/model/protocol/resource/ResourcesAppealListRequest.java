/*
 * Appeal list request filtered by res_type, which is given to the constructor along with a
 * generated openKey. Only res_type has accessors, so it can be changed later.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ResourcesAppealListRequest extends Request {

    private String openKey;

    private String res_type;

    public ResourcesAppealListRequest(String res_type) {
        super.setNamespace("ResourcesAppealListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
        this.res_type = res_type;
    }

    public String getRes_type() {
        return res_type;
    }

    public void setRes_type(String res_type) {
        this.res_type = res_type;
    }
}

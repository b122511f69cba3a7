/*
 * Detail request for one enterprise resource. The id and a fresh openKey are fixed at
 * construction, since the class offers no accessors to change them.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class EnterpriseResourcesDetailRequest extends Request {

    private String openKey;

    private String id;

    public EnterpriseResourcesDetailRequest(String id) {
        super.setNamespace("EnterpriseResourcesDetailRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
        this.id = id;
    }
}

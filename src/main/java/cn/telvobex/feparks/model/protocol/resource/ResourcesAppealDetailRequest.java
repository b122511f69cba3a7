/*
 * Detail request for one resource appeal. The id and a fresh openKey are set in the constructor
 * and cannot be changed afterwards through this class.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ResourcesAppealDetailRequest extends Request {

    private String openKey;

    private String id;

    public ResourcesAppealDetailRequest(String id) {
        super.setNamespace("ResourcesAppealDetailRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
        this.id = id;
    }
}

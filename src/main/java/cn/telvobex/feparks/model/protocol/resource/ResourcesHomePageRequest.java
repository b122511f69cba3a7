/*
 * Resources home page request carrying only an openKey, generated at construction after the
 * namespace is set. setOpenKey can replace it before sending.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ResourcesHomePageRequest extends Request {

    private String openKey;

    public ResourcesHomePageRequest() {
        super.setNamespace("ResourcesHomePageRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

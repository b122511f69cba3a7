/*
 * Deletes one service provider entry: the constructor sets the namespace and open key, and the
 * caller supplies the entry id with setId. Without it id stays null.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ServiceProvidersDelRequest extends Request {
    private String openKey;
    private String id;

    public ServiceProvidersDelRequest() {
        super.setNamespace("ServiceProvidersDelRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

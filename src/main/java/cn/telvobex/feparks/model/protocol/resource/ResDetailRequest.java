/*
 * Resource detail request keyed by id and queryKey. The constructor generates an openKey and
 * registers the namespace string ResListRequest, not the class name.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ResDetailRequest extends Request {

    private String id;
    /**
     * Null until setQueryKey is called, and the class does not require it alongside id.
     */
    private String queryKey;
    private String openKey;

    public ResDetailRequest() {
        super.setNamespace("ResListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getQueryKey() {
        return queryKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }
}

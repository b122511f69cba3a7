/*
 * Request for one service provider's details, chosen by the id set through setId. The constructor
 * encodes the openKey.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ServiceProvidersDetailRequest extends Request {
    private String id;
    private String openKey;

    public ServiceProvidersDetailRequest() {
        super.setNamespace("ServiceProvidersDetailRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public void setId(String id) {
        this.id = id;
    }
}

/*
 * Days-list request whose only payload is the openKey generated at construction, alongside the
 * namespace set on the base Request. setOpenKey may replace the key.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class DaysListRequest extends Request {

    private String openKey;

    public DaysListRequest() {
        super.setNamespace("DaysListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

/*
 * Request for a list filtered by the type and park code the caller sets. The constructor sets the
 * namespace and encodes the openKey.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ZcfgListRequest extends Request {
    private String type;
    private String parkscode;
    private String openKey;

    public ZcfgListRequest() {
        super.setNamespace("ZcfgListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setType(String type) {
        this.type = type;
    }
}

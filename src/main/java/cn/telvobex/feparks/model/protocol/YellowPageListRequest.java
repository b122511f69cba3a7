/*
 * Request for yellow page entries filtered by park code and type id, both set by the caller. The
 * openKey is encoded at construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class YellowPageListRequest extends Request {
    private String parkscode;
    private String typeid;
    private String openKey;

    public YellowPageListRequest() {
        super.setNamespace("YellowPageListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }
}

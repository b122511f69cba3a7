/*
 * Requests a notice list; only the namespace is set at construction, so type and park code stay
 * null until the caller sets them. Unlike most requests here, it carries no open key.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;

public class NoticeListRequest extends Request {
    private String type;
    private String parkscode;

    public NoticeListRequest() {
        super.setNamespace("NoticeListRequest");
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getType() {
        return type;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setType(String type) {
        this.type = type;
    }
}

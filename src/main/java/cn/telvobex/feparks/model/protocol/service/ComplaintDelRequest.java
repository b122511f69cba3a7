/*
 * Holds the fields of a complaint-deletion call, namely the id to send and an open key. The
 * constructor tags the request with its namespace and fills openKey, which setOpenKey can later
 * replace.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ComplaintDelRequest extends Request {
    private String id;
    private String openKey;

    public ComplaintDelRequest() {
        super.setNamespace("ComplaintDelRequest");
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

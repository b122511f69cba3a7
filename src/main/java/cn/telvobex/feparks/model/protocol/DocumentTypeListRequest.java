/*
 * Request payload for the list of document types, sending only the openKey built at construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class DocumentTypeListRequest extends Request {
    private String openKey;

    public DocumentTypeListRequest() {
        super.setNamespace("DocumentTypeListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

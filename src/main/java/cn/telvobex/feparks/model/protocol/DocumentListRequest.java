/*
 * Request payload listing documents of one doctype, with the openKey computed at construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class DocumentListRequest extends Request {
    /**
     * Null until setDoctype is called; the constructor fills only openKey.
     */
    private String doctype;
    private String openKey;

    public DocumentListRequest() {
        super.setNamespace("DocumentListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getDoctype() {
        return doctype;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setDoctype(String doctype) {
        this.doctype = doctype;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

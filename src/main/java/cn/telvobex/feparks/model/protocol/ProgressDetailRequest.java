/*
 * Requests the progress detail of one form: the form id and master key come from the constructor
 * and the open key is generated there. Only formid and openKey have accessors; masterKey is set
 * once and has no getter or setter in this class.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ProgressDetailRequest extends Request {
    private String formid;//表单ID
    private String openKey;
    private String masterKey;

    public ProgressDetailRequest(String formid, String masterKey) {
        super.setNamespace("ProgressDetailRequest");
        this.formid = formid;
        this.masterKey = masterKey;
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getFormid() {
        return formid;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setFormid(String formid) {
        this.formid = formid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

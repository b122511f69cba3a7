/*
 * Appeal-type request carrying just an openKey, generated in the constructor after the namespace
 * is set. setOpenKey can swap the key before sending.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class AppealTypeRequest extends Request {

    private String openKey;

    public AppealTypeRequest() {
        super.setNamespace("AppealTypeRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

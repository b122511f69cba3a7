/*
 * Logout request under namespace "LogoutRequest" carrying only an openKey, produced by
 * OpenKeyUtils.encodeOpenKey() when constructed and replaceable through setOpenKey.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class LogoutRequest extends Request {
    public LogoutRequest() {
        super.setNamespace("LogoutRequest");

        openKey = OpenKeyUtils.encodeOpenKey();
    }

    private String openKey;

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

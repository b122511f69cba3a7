/*
 * Requests the current user's progress list; the only payload is the open key generated at
 * construction, which setOpenKey can overwrite.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ProgressListRequest extends Request {
    private String openKey;

    public ProgressListRequest() {
        super.setNamespace("ProgressListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

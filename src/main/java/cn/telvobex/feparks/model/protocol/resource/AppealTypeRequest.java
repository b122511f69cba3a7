package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class AppealTypeRequest extends Request {

    private String openKey;

    /**
     * Passes the same namespace string as DaysListRequest.
     */
    public AppealTypeRequest() {
        super.setNamespace("DaysListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

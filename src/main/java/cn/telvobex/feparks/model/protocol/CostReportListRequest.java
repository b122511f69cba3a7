/*
 * Request payload for the cost report list; its only parameter is the openKey computed when the
 * object is built.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class CostReportListRequest extends Request {
    private String openKey;

    public CostReportListRequest() {
        super.setNamespace("CostReportListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

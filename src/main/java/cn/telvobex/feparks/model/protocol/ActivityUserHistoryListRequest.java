/*
 * Request payload asking for the activity user history; its only parameter is the openKey built at
 * construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ActivityUserHistoryListRequest extends Request {
    private String openKey;

    public ActivityUserHistoryListRequest() {
        super.setNamespace("ActivityUserHistoryListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

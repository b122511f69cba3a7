/*
 * Request payload asking for bills for a date. It is shaped like CheckBillDetailRequest and
 * differs only in its namespace string.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class CheckBillRequest extends Request {
    private String date;
    private String openKey;

    public CheckBillRequest() {
        super.setNamespace("CheckBillRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getDate() {
        return date;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

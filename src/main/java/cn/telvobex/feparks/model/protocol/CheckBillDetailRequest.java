/*
 * Request payload asking for bill detail for one date, with the openKey computed at construction;
 * the caller supplies the date string as is.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class CheckBillDetailRequest extends Request {
    private String date;
    private String openKey;

    public CheckBillDetailRequest() {
        super.setNamespace("CheckBillDetailRequest");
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

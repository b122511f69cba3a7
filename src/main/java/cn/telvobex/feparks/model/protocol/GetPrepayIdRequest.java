/*
 * Same shape as GenerateOrderRequest: namespace "GetPrepayIdRequest", an openKey from
 * OpenKeyUtils.encodeOpenKey() fixed at construction, and a total_fee string set by the caller.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GetPrepayIdRequest extends Request {

    private String openKey;
    /**
     * Stays null until setTotal_fee is called, and the amount is kept as text.
     */
    private String total_fee;

    public GetPrepayIdRequest(){
        super.setNamespace("GetPrepayIdRequest");

        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }
}

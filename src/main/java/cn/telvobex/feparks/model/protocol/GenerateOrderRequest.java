/*
 * Order request with namespace "GenerateOrderRequest", an openKey from
 * OpenKeyUtils.encodeOpenKey(), and a total_fee string set by the caller.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 生成订单
 */
public class GenerateOrderRequest extends Request {

    private String openKey;
    private String total_fee;

    public GenerateOrderRequest(){
        super.setNamespace("GenerateOrderRequest");

        // Taken once, so a reused request keeps this value unless setOpenKey replaces it.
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

/*
 * Builds the request under namespace OneYuanUpdateFlowingStatusRequest with an open key and an
 * order number.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 *更新物流信息状态
 */
public class OneYuanUpdateFlowingStatusRequest extends Request{
   private String openKey;
    private String orders_num;

    /**
     * orders_num is not set here, so setOrders_num must be called before the request carries an
     * order number.
     */
    public OneYuanUpdateFlowingStatusRequest() {
        super.setNamespace("OneYuanUpdateFlowingStatusRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getOrders_num() {
        return orders_num;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setOrders_num(String orders_num) {
        this.orders_num = orders_num;
    }
}

/*
 * Builds the request under namespace OneYuanMyBuyingListRequest, whose only payload field is the
 * open key taken at construction and replaceable through setOpenKey.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 我购买的商品列表
 */
public class OneYuanMyBuyingListRequest extends Request {
    private String openKey;

    public OneYuanMyBuyingListRequest() {
        super.setNamespace("OneYuanMyBuyingListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

/*
 * Builds the request under namespace OneYuanMyWinningListRequest, carrying only an open key taken
 * when the object is created and replaceable through setOpenKey.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 我中奖的商品
 */
public class OneYuanMyWinningListRequest extends Request {
    private String openKey;

    public OneYuanMyWinningListRequest() {
        super.setNamespace("OneYuanMyWinningListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

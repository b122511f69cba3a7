/*
 * Builds the request under namespace OneYuanGoodsShowOrderListRequest with an open key and an id.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 获取商品晒单列表
 */
public class OneYuanGoodsShowOrderListRequest extends Request {
    private String openKey;
    private String id;

    /**
     * The open key is taken once here. id has no default and stays null until setId is called.
     */
    public OneYuanGoodsShowOrderListRequest() {
        super.setNamespace("OneYuanGoodsShowOrderListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

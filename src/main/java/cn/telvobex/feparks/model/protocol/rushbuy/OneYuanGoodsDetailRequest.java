/*
 * Builds the request under namespace OneYuanGoodsDetailRequest, carrying a goods id and an open
 * key.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 获取商品详情
 */
public class OneYuanGoodsDetailRequest extends Request {
    private String id;
    private String openKey;


    /**
     * The open key is fixed here, while id has to be supplied through setId and otherwise stays
     * null.
     */
    public OneYuanGoodsDetailRequest() {
        super.setNamespace("OneYuanGoodsDetailRequest");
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

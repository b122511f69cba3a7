/*
 * Builds the request under namespace OneYuanGoodsListRequest with an open key plus optional status
 * and type filters.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 获取一元商品列表
 */
public class OneYuanGoodsListRequest extends Request {
    private String openKey;
    private String status; // 是否完成首次购买
    private String type; // 分类

    /**
     * Neither status nor type has a default, so both remain null until setStatus or setType is
     * called.
     */
    public OneYuanGoodsListRequest() {
        super.setNamespace("OneYuanGoodsListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Builds the request under namespace OneYuanGoodsPastListRequest with an open key and an id.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 往期商品列表
 */
public class OneYuanGoodsPastListRequest extends Request {
    private String openKey;
    private String id;

    /**
     * Only the open key is filled at construction, so the id must be set through setId before use.
     */
    public OneYuanGoodsPastListRequest() {
        super.setNamespace("OneYuanGoodsPastListRequest");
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

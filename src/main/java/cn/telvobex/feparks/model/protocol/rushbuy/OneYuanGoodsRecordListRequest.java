/*
 * Builds the request for a goods record list, carrying an open key and an id.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 获取商品参与记录列表
 */
public class OneYuanGoodsRecordListRequest extends Request {
    private String openKey;
    private String id;

    public OneYuanGoodsRecordListRequest() {
        // The namespace string is OneYuanGoodsRecordRequest, without the List part of the class
        // name, so a search by class name will not match it.
        super.setNamespace("OneYuanGoodsRecordRequest");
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

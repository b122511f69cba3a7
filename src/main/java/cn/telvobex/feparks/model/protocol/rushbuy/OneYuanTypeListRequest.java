/*
 * Builds the request under namespace OneYuanTypeListRequest, holding only an open key that is set
 * once in the constructor.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 一元购商品分类列表接口
 */

public class OneYuanTypeListRequest extends Request {
    private String openKey;

    public OneYuanTypeListRequest() {
        super.setNamespace("OneYuanTypeListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

}

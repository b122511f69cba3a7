/*
 * Builds the request under namespace OneYuanHomePageRequest, whose only field is the open key
 * computed when the object is created and replaceable through setOpenKey.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 一元夺宝商城主页请求
 */

public class OneYuanHomePageRequest extends Request {
    private String openKey;

    public OneYuanHomePageRequest() {
        super.setNamespace("OneYuanHomePageRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

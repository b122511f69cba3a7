/*
 * Builds the request under namespace OneYuanMyDuoBaoListRequest with an open key and a pid.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 我夺宝的商品
 */
public class OneYuanMyDuoBaoListRequest extends Request {
    private String openKey;
    private String pid;


    /**
     * Only the open key is filled here, and pid stays null until setPid is called.
     */
    public OneYuanMyDuoBaoListRequest() {
        super.setNamespace("OneYuanMyDuoBaoListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getPid() {
        return pid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}

/*
 * Builds the request under namespace MyWinningDetailRequest, carrying an open key and a wid.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 获取中奖详情
 */
public class MyWinningDetailRequest extends Request {
    private String openKey;
    private String wid;

    /**
     * There is no explicit super() call, but Java still runs the no-arg Request constructor before
     * setNamespace. wid stays null until setWid is called.
     */
    public MyWinningDetailRequest() {
        super.setNamespace("MyWinningDetailRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getWid() {
        return wid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}

/*
 * Builds the request under namespace OneYuanWinningListRequest with an open key and a type.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 中奖商品列表
 */
public class OneYuanWinningListRequest extends Request {
    public static final String NEW_WINNING = "1";//最新中奖商品
    public static final String ANNOUNCED_WINNING = "2";//已公布中奖商品
    /**
     * NEW_WINNING and ANNOUNCED_WINNING above are the two values this class defines for setType.
     * type has no default and stays null until it is set.
     */
    private String type;

    private String openKey;

    public OneYuanWinningListRequest() {
        super.setNamespace("OneYuanWinningListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getType() {
        return type;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Request for the relative path "delHistoryUser" holding a key created in the constructor and a
 * to_userid the caller sets. The id uses the same field name as in CheckUserNameResponse and
 * TransferAccountsRequest.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 删除历史转账人
 */
public class TransferDelUserRequest extends Request4RESTful {
    private static String URL = "delHistoryUser";
    private String openKey;// key值
    private String to_userid;// 转入用户ID

    public TransferDelUserRequest() {
        url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getTo_userid() {
        return to_userid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setTo_userid(String to_userid) {
        this.to_userid = to_userid;
    }
}

/*
 * Parameterless request for the relative path "getHistoryUsers". The constructor sets the
 * inherited url and creates the key, so an instance is complete as soon as it is built.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 获取历史转账人列表
 */
public class TransferHistoryRequest extends Request4RESTful {
    private static String URL = "getHistoryUsers";
    private String openKey;// key值

    public TransferHistoryRequest() {
        url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

/*
 * Request for the relative path "sellerinfo/getCosumeOfMine" holding a key created by a field
 * initializer and a protime value set by the caller. protime stays null until setProtime is
 * called, and no format check is made on it.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 消费列表
 */
public class ConsumeListRequest extends Request4RESTful {
    private static String URL = "sellerinfo/getCosumeOfMine";
    private String openKey = OpenKeyUtils.encodeOpenKey();// key值
    private String protime;// 所选月份

    public ConsumeListRequest() {
        url = URL;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getProtime() {
        return protime;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setProtime(String protime) {
        this.protime = protime;
    }
}

/*
 * Request with no data beyond a key, which a field initializer makes when the object is created.
 * The constructor copies the relative path "sellerinfo/yftCosumeDetail" into the inherited url.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 消费列表头部
 */
public class ConsumeListHeaderRequest extends Request4RESTful {
    private static String URL = "sellerinfo/yftCosumeDetail";
    private String openKey = OpenKeyUtils.encodeOpenKey();

    public ConsumeListHeaderRequest() {
        url = URL;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

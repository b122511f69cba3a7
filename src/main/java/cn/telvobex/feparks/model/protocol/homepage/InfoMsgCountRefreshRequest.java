/*
 * Request at /mobilev4/homepage/refresh that carries only an open key, captured at construction,
 * with isWithHttps set to false.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class InfoMsgCountRefreshRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/refresh";

    private String openKey;

    public InfoMsgCountRefreshRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.isWithHttps = false;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

/*
 * Points a RESTful request at the message endpoint, fills the open key once at construction and
 * clears the inherited isWithHttps flag.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class NotificationDetailListRequest extends Request4RESTful {
    private static String URL = "/mobilev4/message";
    private String openKey;

    public NotificationDetailListRequest() {
        url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        // Set in the constructor, so it holds for every instance unless a caller changes the
        // inherited field afterwards.
        isWithHttps = false;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

/*
 * Requests the current user's notification list; the constructor sets the namespace and captures
 * an open key at that moment.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class NotificationListRequest extends Request {
    private String openKey;

    public NotificationListRequest() {
        super.setNamespace("NotificationListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }
}

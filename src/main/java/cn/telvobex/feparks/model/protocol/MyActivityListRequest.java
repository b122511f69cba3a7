/*
 * Requests the current user's activity list, tagged with its namespace and an open key generated
 * once at construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class MyActivityListRequest extends Request {
    private String openKey;

    public MyActivityListRequest() {
        super.setNamespace("MyActivityListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }
}

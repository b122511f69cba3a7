/*
 * Requests the current user's property repair list, carrying only an open key generated when the
 * object is built.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class PropertyRepairListRequest extends Request {
    private String openKey;

    public PropertyRepairListRequest() {
        super.setNamespace("PropertyRepairListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }
}

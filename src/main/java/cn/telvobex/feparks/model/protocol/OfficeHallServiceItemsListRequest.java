/*
 * Requests the service items under one menu: the menu id comes from the constructor argument and
 * the open key is generated when the object is created.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class OfficeHallServiceItemsListRequest extends Request {
    private String openKey;
    private String menuid;

    public OfficeHallServiceItemsListRequest(String menuid) {
        super.setNamespace("OfficeHallServiceItemsListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
        this.menuid = menuid;
    }
}

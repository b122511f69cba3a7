/*
 * Request for the user's own reservation list, with no filters. The constructor sets its namespace
 * and an openKey that setOpenKey may overwrite.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class MyReserveListRequest extends Request {

    private String openKey;

    public MyReserveListRequest() {
        super.setNamespace("MyReserveListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

}

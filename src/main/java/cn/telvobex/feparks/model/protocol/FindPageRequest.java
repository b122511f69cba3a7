/*
 * Request payload for a page keyed by parkscode. Its namespace string is FindPageV2Request rather
 * than the class name, and openKey is computed at construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class FindPageRequest extends Request {
    private String openKey;
    /**
     * Null until setParkscode is called; unlike AllTypeListRequest, nothing fills it from
     * UserManager.
     */
    private String parkscode;

    public FindPageRequest() {
        super.setNamespace("FindPageV2Request");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}

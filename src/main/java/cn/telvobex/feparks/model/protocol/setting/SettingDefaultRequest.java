/*
 * Builds a Request under the namespace SettingDefaultRequest with an id field and an openKey; its
 * fields match DelAddressRequest, and only the namespace string tells the two apart.
 */
package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class SettingDefaultRequest extends Request {
    private String id;
    private String openKey;

    public SettingDefaultRequest() {
        super.setNamespace("SettingDefaultRequest");
        this.openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

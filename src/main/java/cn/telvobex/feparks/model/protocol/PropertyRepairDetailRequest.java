/*
 * Requests the detail of one property repair; the constructor fills only the namespace and open
 * key, so id stays null until setId is called.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class PropertyRepairDetailRequest extends Request {
    private String openKey;
    private String id;//物业报修id

    public PropertyRepairDetailRequest() {
        super.setNamespace("PropertyRepairDetailRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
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

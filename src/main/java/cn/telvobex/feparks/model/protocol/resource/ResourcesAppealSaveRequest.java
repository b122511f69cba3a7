/*
 * Submits a resource appeal. Construction sets the namespace and an openKey, and the caller sets
 * the title, content and res_type through the setters.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ResourcesAppealSaveRequest extends Request {

    private String cont;

    private String res_type;

    private String title;

    /**
     * No accessor exists for this key, so the value from the constructor is the one carried.
     */
    private String openKey;

    public ResourcesAppealSaveRequest() {
        super.setNamespace("ResourcesAppealSaveRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getCont() {
        return cont;
    }

    public String getRes_type() {
        return res_type;
    }

    public String getTitle() {
        return title;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public void setRes_type(String res_type) {
        this.res_type = res_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

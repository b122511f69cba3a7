/*
 * Request payload that names one activity comment by id for deletion. It carries an openKey that
 * is computed once, when the object is built.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ActivityCommentDelRequest extends Request {
    private String id;
    private String openKey;

    public ActivityCommentDelRequest() {
        super.setNamespace("ActivityCommentDelRequest");
        // Filled before any setter runs, so callers only need to set id; setOpenKey can still
        // replace the computed value.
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

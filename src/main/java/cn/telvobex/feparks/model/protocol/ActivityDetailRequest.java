/*
 * Request payload for one activity's detail, keyed by the id set after construction, and carrying
 * no openKey.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;

public class ActivityDetailRequest extends Request {
    private String id;

    public ActivityDetailRequest() {
        super.setNamespace("ActivityDetailRequest");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

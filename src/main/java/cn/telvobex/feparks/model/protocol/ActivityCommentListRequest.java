/*
 * Request payload asking for the comments of one activity; besides the namespace it sends only the
 * id, and no openKey is attached.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;

public class ActivityCommentListRequest extends Request {
    private String id;

    public ActivityCommentListRequest() {
        super.setNamespace("ActivityCommentListRequest");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

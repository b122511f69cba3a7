/*
 * Request payload posting a comment's text for the activity named by id, with an openKey computed
 * at construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ActivitySaveCommentRequest extends Request {
    private String content;
    private String id;
    private String openKey;

    public ActivitySaveCommentRequest() {
        super.setNamespace("ActivitySaveCommentRequest");
        // Set before any setter runs, so only content and id need filling before the request is
        // sent.
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

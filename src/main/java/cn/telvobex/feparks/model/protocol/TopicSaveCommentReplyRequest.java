/*
 * Request that posts a reply to a topic comment. The caller sets commentid, commentuserid and the
 * text. The openKey is encoded at construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TopicSaveCommentReplyRequest extends Request {
    private String commentid;
    private String commentuserid;
    private String content;
    private String openKey;

    public TopicSaveCommentReplyRequest() {
        super.setNamespace("TopicSaveCommentReplyRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setCommentuserid(String commentuserid) {
        this.commentuserid = commentuserid;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

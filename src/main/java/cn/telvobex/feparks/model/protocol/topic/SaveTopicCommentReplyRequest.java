/*
 * Request to save a reply to a topic comment: the constructor fixes the endpoint path, clears the
 * HTTPS flag and computes an open key, and setters fill the comment id, comment user id and text.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class SaveTopicCommentReplyRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/saveTopicCommentReply";
    private String commentid;
    private String commentuserid;
    private String content;
    private String openKey;

    public SaveTopicCommentReplyRequest() {
        url = URL;
        isWithHttps = false;
        // Computed once per instance, so one request object sent several times carries the same
        // key each time.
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

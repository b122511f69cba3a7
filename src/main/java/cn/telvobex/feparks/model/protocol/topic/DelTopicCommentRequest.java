/*
 * Describes a call to the delTopicComment path as a Request4RESTful that carries a commentid
 * together with a tid.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class DelTopicCommentRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/delTopicComment";
    private String commentid;
    private String tid;
    private String openKey;


    /**
     * Each topic request sets the same fields in this order: url from the static path, openKey
     * from OpenKeyUtils, then isWithHttps set to false.
     */
    public DelTopicCommentRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.isWithHttps = false;
    }

    public String getCommentid() {
        return commentid;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getTid() {
        return tid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}

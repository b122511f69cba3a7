/*
 * Describes a call to the delTopicCommentReply path as a Request4RESTful. The constructor copies
 * the static path into the inherited url field, clears isWithHttps and takes an openKey, and
 * callers then set rid and replyuserid.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class DelTopicCommentReplyRequest extends Request4RESTful {
    /**
     * Relative path only; no host is part of this class.
     */
    private static String URL = "/mobilev4/homepage/delTopicCommentReply";
    private String replyuserid;
    private String rid;
    private String openKey;


    public DelTopicCommentReplyRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.isWithHttps = false;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getReplyuserid() {
        return replyuserid;
    }

    public String getRid() {
        return rid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setReplyuserid(String replyuserid) {
        this.replyuserid = replyuserid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}

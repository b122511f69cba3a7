/*
 * Describes a call to the topicCommentList path carrying a tid and an openKey.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TopicCommentListRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/topicCommentList";
    private String openKey;
    private String tid;

    /**
     * Unlike the no-argument topic requests, tid is taken here, after the shared url, openKey and
     * isWithHttps setup, and can still be replaced through setTid.
     */
    public TopicCommentListRequest(String tid) {
        this.url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.isWithHttps = false;
        this.tid = tid;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getTid() {
        return tid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}

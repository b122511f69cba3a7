/*
 * Describes a call to the topicDetail path carrying a tid and an openKey, with two ways to build
 * it.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TopicDetailRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/topicDetail";
    private String tid;
    private String openKey;

    public TopicDetailRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.isWithHttps = false;
    }

    /**
     * Chains to the no-argument constructor first so url, openKey and isWithHttps are set exactly
     * as there, then stores tid; without this() those fields would keep whatever Request4RESTful
     * gives them.
     */
    public TopicDetailRequest(String tid) {
        this();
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

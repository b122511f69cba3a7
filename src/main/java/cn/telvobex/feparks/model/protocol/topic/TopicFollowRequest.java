/*
 * Describes a call to the follow path as a Request4RESTful carrying is_follow and tid, both
 * Strings filled by the caller, plus an openKey.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TopicFollowRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/follow";
    /**
     * Held as a String, not a boolean, and passed through unchecked, so its values are whatever
     * the caller supplies.
     */
    private String is_follow;
    private String tid;
    private String openKey;

    public TopicFollowRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.isWithHttps = false;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getTid() {
        return tid;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}

/*
 * Describes a call to the delTopic path as a Request4RESTful that carries a single tid.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TopicDelRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/delTopic";
    private String tid;
    private String openKey;

    /**
     * tid stays null until setTid is called; the openKey is read once here.
     */
    public TopicDelRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.isWithHttps = false;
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

/*
 * Describes a call to the saveTopicComment path as a Request4RESTful carrying text in content and
 * the tid it applies to, plus an openKey.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class SaveTopicCommentRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/saveTopicComment";
    private String content;
    private String tid;
    private String openKey;


    /**
     * content and tid start null and are left to the setters, while url, isWithHttps and openKey
     * are fixed here.
     */
    public SaveTopicCommentRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.isWithHttps = false;
    }

    public String getContent() {
        return content;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getTid() {
        return tid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}

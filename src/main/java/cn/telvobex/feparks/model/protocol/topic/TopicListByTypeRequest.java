/*
 * Describes a call to the topicListByType path carrying type, data_type and an openKey.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TopicListByTypeRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/topicListByType";
    private String openKey;
    private String type;
    private String data_type;



    /**
     * Both type and data_type come in through the constructor in that order, so swapping the
     * arguments at a call site still compiles but stores each value under the other field; the
     * setters can replace either later.
     */
    public TopicListByTypeRequest(String type, String data_type) {
        this.url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.isWithHttps = false;
        this.type = type;
        this.data_type = data_type;
    }

    public String getData_type() {
        return data_type;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getType() {
        return type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setType(String type) {
        this.type = type;
    }
}

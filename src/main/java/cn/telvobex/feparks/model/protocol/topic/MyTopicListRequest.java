/*
 * Describes a call to the myTopicList path carrying an openKey and a flag.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class MyTopicListRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/myTopicList";
    private String openKey;
    private String flag;

    /**
     * flag is given only through this constructor; the class has no setter or getter for it.
     */
    public MyTopicListRequest(String flag) {
        this.url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.isWithHttps = false;
        this.flag = flag;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

/*
 * Requests the current user's topic list filtered by a caller-supplied type, with the open key
 * fixed when the object is built.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class MyTopicListRequest extends Request {
    private String openKey;
    private String type;

    public MyTopicListRequest(String type) {
        super.setNamespace("MyTopicListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
        this.type = type;
    }

}

/*
 * Deletes one item chosen by id and type; both are set by the caller after construction, while the
 * constructor sets the namespace and generates the open key. Either field stays null if its setter
 * is skipped.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TopicDelRequest extends Request {
    private String id;//待删除的ID
    private String type;
    private String openKey;

    public TopicDelRequest() {
        super.setNamespace("TopicDelRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setType(String type) {
        this.type = type;
    }
}

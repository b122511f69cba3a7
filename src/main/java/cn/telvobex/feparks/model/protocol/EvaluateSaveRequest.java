/*
 * Request payload saving an evaluation. content, level, the item id and menuid are set by the
 * caller, and the key field opneKey is filled at construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class EvaluateSaveRequest extends Request {
    private String content;
    private String id;
    private String level;
    private String menuid;
    /**
     * The field, its getter and its setter all use the name opneKey.
     */
    private String opneKey;

    public EvaluateSaveRequest() {
        super.setNamespace("EvaluateSaveRequest");
        opneKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getMenuid() {
        return menuid;
    }

    public String getOpneKey() {
        return opneKey;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public void setOpneKey(String opneKey) {
        this.opneKey = opneKey;
    }
}

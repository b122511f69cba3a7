/*
 * Records a view of one information item: the caller sets the item id and type, and the
 * constructor sets the namespace and open key. Both dataId and type remain null if their setters
 * are not called.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class SaveNoticeViewCountRequest extends Request {
    private String dataId;// 资讯ID
    /**
     * Free-form string; nothing here restricts its values.
     */
    private String type;
    private String openKey;

    public SaveNoticeViewCountRequest() {
        super.setNamespace("SaveNoticeViewCountRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getDataId() {
        return dataId;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getType() {
        return type;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Request payload listing complaints or consultations by type, "0" or "1". openKey is filled at
 * construction and is not exposed through accessors.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ComplaintListRequest extends Request {
    private String openKey;// 加密
    private String type;// 投诉/咨询（0是投诉1是咨询）

    public ComplaintListRequest() {
        super.setNamespace("ComplaintListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Request for one expert's details. The expert id is fixed at construction and no setter can
 * change it.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ExpertDetailRequest extends Request {
    private String expertid;
    private String openKey;

    public ExpertDetailRequest(String expertid) {
        super.setNamespace("ExpertDetailRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
        this.expertid = expertid;
    }
}

package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ExpertDetailRequest extends Request {
    private String id;
    private String openKey;

    public ExpertDetailRequest(String id) {
        super.setNamespace("ExpertDetailRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
        this.id = id;
    }
}

/*
 * Request for the flow recharge list that takes no parameters. Its only field is the openKey
 * encoded when the object is built.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class FlowRechargeListRequest extends Request {
    private String openKey;

    public FlowRechargeListRequest() {
        super.setNamespace("FlowRechargeListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }
}

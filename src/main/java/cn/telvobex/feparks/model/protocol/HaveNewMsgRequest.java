/*
 * Request under namespace "HaveNewMsgRequest" whose only field, openKey, is set in the constructor
 * and has no getter or setter.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class HaveNewMsgRequest extends Request {//是否有未读消息

    private String openKey;
    public HaveNewMsgRequest(){
        super.setNamespace("HaveNewMsgRequest");

        openKey = OpenKeyUtils.encodeOpenKey();
    }

}

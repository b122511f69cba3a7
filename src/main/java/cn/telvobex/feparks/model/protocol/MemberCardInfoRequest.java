/*
 * Card-info request under namespace "MemberCardInfoRequest" that carries only an openKey, set from
 * OpenKeyUtils.encodeOpenKey() in the constructor and replaceable through setOpenKey.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

//会员卡信息

public class MemberCardInfoRequest extends Request {
    public MemberCardInfoRequest(){
        super.setNamespace("MemberCardInfoRequest");

        openKey = OpenKeyUtils.encodeOpenKey();
    }

    private String openKey;


    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

/*
 * Request for the relative path "updatePayPassword" holding the old and new pay passwords, both
 * set by the caller, and a key created in the constructor.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 更新支付密码
 */
public class UpdatePasswordRequest extends Request4RESTful {
    private static String URL = "updatePayPassword";
    private String openKey;// openKey
    private String oldpaypassword;// 旧密码
    /**
     * Passed through as given. Nothing here compares it with oldpaypassword or checks its length,
     * so equal or empty values are not rejected locally.
     */
    private String newpaypassword;// 新密码

    public UpdatePasswordRequest() {
        url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getNewpaypassword() {
        return newpaypassword;
    }

    public String getOldpaypassword() {
        return oldpaypassword;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setNewpaypassword(String newpaypassword) {
        this.newpaypassword = newpaypassword;
    }

    public void setOldpaypassword(String oldpaypassword) {
        this.oldpaypassword = oldpaypassword;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

/*
 * Sets the current user's payment password: the constructor generates the open key and the caller
 * supplies the password through setPaypassword. The password is stored as given, with no hashing
 * or checks in this class.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class SetPayPasswordRequest extends Request {
    private String openKey;
    private String paypassword;// 密码

    public SetPayPasswordRequest() {
        super.setNamespace("SetPayPasswordRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getPaypassword() {
        return paypassword;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }
}

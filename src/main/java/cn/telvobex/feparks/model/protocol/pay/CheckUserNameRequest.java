/*
 * Request object carrying a username and a key that is made once at construction. The constructor
 * points the inherited url at the relative path "checkUsername". The username stays null until
 * setUsername is called.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 校验收款人合法性
 */
public class CheckUserNameRequest extends Request4RESTful {
    private static String URL = "checkUsername";
    private String openKey;// key值
    private String username;// 用户名
    public CheckUserNameRequest() {
        url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getUsername() {
        return username;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

/*
 * Login request holding username, phone number and password. Unlike most requests here, it encodes
 * no openKey and only sets its namespace.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;

public class LoginRequest extends Request {
    private String username;
    private String phoneNo;
    private String password;

    public LoginRequest() {
        super.setNamespace("LoginRequest");
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

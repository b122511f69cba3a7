/*
 * Carries a new password and phone number under the namespace "ForgetPasswordRequest", set in the
 * constructor through the inherited setNamespace. Unlike most requests here, it sets no openKey.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;

public class ForgetPasswordRequest extends Request {

    private String newPassword;
    private String phoneNo;

    public ForgetPasswordRequest(){
        super.setNamespace("ForgetPasswordRequest");
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}

/*
 * Request that checks a verification code for a phone number and a type. Like LoginRequest, it
 * carries no openKey.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;

public class ValidateVerifiCodeRequest extends Request {
    private String type;
    private String phoneNo;
    private String code;

    public ValidateVerifiCodeRequest() {
        super.setNamespace("ValidateVerifiCodeRequest");
    }

    /**
     * phoneNo is the only field with a getter, so code holding this request can read back the
     * number being checked.
     */
    public String getPhoneNo() {
        return phoneNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Request for the relative path "forgotPaypassword" that holds a card number, phone number, SMS
 * code and new pay password, each set by the caller, plus a key the constructor creates. Unlike
 * the other fields, openKey has no getter or setter, so no accessor can change it once the
 * constructor has run.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ForgetPayPwdRequest extends Request4RESTful {
    private static String URL = "forgotPaypassword";
    private String openKey;// openKey
    private String card_no;// 卡号
    private String phoneNo;// 手机号码
    private String verifiCode;// 短信验证码
    /**
     * Stored as given; no format or length check happens here.
     */
    private String newpaypassword;// 新密码

    public ForgetPayPwdRequest() {
        url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getCard_no() {
        return card_no;
    }

    public String getNewpaypassword() {
        return newpaypassword;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getVerifiCode() {
        return verifiCode;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setNewpaypassword(String newpaypassword) {
        this.newpaypassword = newpaypassword;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setVerifiCode(String verifiCode) {
        this.verifiCode = verifiCode;
    }
}

/*
 * Carries the inputs for creating a member card as a RESTful request: the constructor points the
 * inherited url at the createMemberCard path, and callers fill the open key, payment password and
 * spending limit through setters.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request4RESTful;

public class MemberCardRequest extends Request4RESTful {
    /**
     * Static but not final, so every instance reads this one shared path string at construction
     * time.
     */
    private static String URL = "createMemberCard";
    private String openKey;

    private String paypassword;//密码
    /**
     * Held as a string, so no numeric range or format is checked here.
     */
    private String maxpay;//最大消费金额

    public MemberCardRequest() {
        url = URL;
    }

    public String getMaxpay() {
        return maxpay;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getPaypassword() {
        return paypassword;
    }

    public void setMaxpay(String maxpay) {
        this.maxpay = maxpay;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }
}

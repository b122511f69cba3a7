/*
 * A profile record of eighteen String fields, each with a getter and none with a setter, covering
 * identity, contact numbers, profession details and profile text. Since no field is numeric,
 * values such as age, rate and messageCount must be parsed by any caller that needs numbers, and
 * may be null.
 */
package cn.telvobex.feparks.model.vo;

public class ExpertVO {
    private String name;
    private String personalImg;
    private String personalPro;
    private String id;
    private String messageCount;
    private String rate;
    private String email;
    private String professionYears;
    private String workStation;
    private String maxDegree;
    /**
     * phone and cpyPhone are separate fields with separate getters; nothing in the class falls
     * back from one to the other.
     */
    private String phone;
    private String cpyPhone;
    private String professionTrade;
    private String workUnit;
    private String age;
    private String successfulCase;
    private String personalHonor;
    private String professionName;

    public String getAge() {
        return age;
    }

    public String getCpyPhone() {
        return cpyPhone;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getMaxDegree() {
        return maxDegree;
    }

    public String getMessageCount() {
        return messageCount;
    }

    public String getName() {
        return name;
    }

    public String getPersonalHonor() {
        return personalHonor;
    }

    public String getPersonalImg() {
        return personalImg;
    }

    public String getPersonalPro() {
        return personalPro;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfessionName() {
        return professionName;
    }

    public String getProfessionTrade() {
        return professionTrade;
    }

    public String getProfessionYears() {
        return professionYears;
    }

    public String getRate() {
        return rate;
    }

    public String getSuccessfulCase() {
        return successfulCase;
    }

    public String getWorkStation() {
        return workStation;
    }

    public String getWorkUnit() {
        return workUnit;
    }
}

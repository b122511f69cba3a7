package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

/**
 * Read only through a JSON copy into ExpertVO (ExpertQuestionAdapter.setDetail), so the fields
 * carry the same names as the ExpertVO ones the detail header shows.
 */
public class ExpertDetailResponse extends Response {
    private String name;
    private String personalImg;
    private String personalPro;
    private String phone;
    private String email;
    private String age;
    private String cpyPhone;
    private String maxDegree;
    private String personalHonor;
    private String professionName;
    private String professionTrade;
    private String professionYears;
    private String successfulCase;
    private String workStation;
    private String workUnit;
}

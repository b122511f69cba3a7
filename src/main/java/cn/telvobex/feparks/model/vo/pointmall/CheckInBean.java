/*
 * Holds two string values, score and sign_days, on top of the Response base type, set and read
 * through plain accessors.
 */
package cn.telvobex.feparks.model.vo.pointmall;

import cn.telvobex.support.http.base.Response;

public class CheckInBean extends Response {

    private String score;
    private String sign_days;

    public String getScore() {
        return score;
    }

    public String getSign_days() {
        return sign_days;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSign_days(String sign_days) {
        this.sign_days = sign_days;
    }
}

/*
 * Carries the point-mall home data on top of Response: an integral value, a sign-in flag and
 * description, an introduction URL, and the goods list igList. Every value is a string or list,
 * and the setters store each value as given without parsing or checks.
 */
package cn.telvobex.feparks.model.vo.pointmall;

import cn.telvobex.support.http.base.Response;

import java.util.List;

public class HomePageBean extends Response {

    private String integral;
    private String is_sign;
    private String sign_desc;
    private String introduce_url;
    /**
     * Stays null until setIgList is called; its items are the same PointGoodsVO type whose toOrder
     * builds orders.
     */
    private List<PointGoodsVO> igList;

    public List<PointGoodsVO> getIgList() {
        return igList;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIntroduce_url() {
        return introduce_url;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public String getSign_desc() {
        return sign_desc;
    }

    public void setIgList(List<PointGoodsVO> igList) {
        this.igList = igList;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setIntroduce_url(String introduce_url) {
        this.introduce_url = introduce_url;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public void setSign_desc(String sign_desc) {
        this.sign_desc = sign_desc;
    }

}

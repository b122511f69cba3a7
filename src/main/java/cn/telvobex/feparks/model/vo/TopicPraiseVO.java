/*
 * Holds a user id and user image for a praise. Only the user id has a setter.
 */
package cn.telvobex.feparks.model.vo;

public class TopicPraiseVO {
    private String userid;
    private String userimg;

    public String getUserid() {
        return userid;
    }

    public String getUserimg() {
        return userimg;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}

/*
 * Plain holder for a followed person's id, header icon and nickname. Nothing in the class assigns
 * the fields.
 */
package cn.telvobex.feparks.model.vo;

public class PersonFollowVO {
    private String userid;
    private String headerIcon;
    private String nickname;

    public String getHeaderIcon() {
        return headerIcon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserid() {
        return userid;
    }
}

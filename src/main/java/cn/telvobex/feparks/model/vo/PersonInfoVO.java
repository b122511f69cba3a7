/*
 * Plain holder for a person's profile: icon, nickname, follow state and three counts. The counts
 * and the follow flag are strings, so callers must parse them before doing any arithmetic or
 * boolean test.
 */
package cn.telvobex.feparks.model.vo;

public class PersonInfoVO {
    private String headerIcon;
    private String nickname;
    private String isFollow;
    private String toplistCount;
    private String befollowCount;
    private String followCount;

    public String getBefollowCount() {
        return befollowCount;
    }

    public String getFollowCount() {
        return followCount;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToplistCount() {
        return toplistCount;
    }
}

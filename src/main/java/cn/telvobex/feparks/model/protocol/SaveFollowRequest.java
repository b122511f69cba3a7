/*
 * Follows or unfollows a user: the constructor takes the target user id and generates the open
 * key, and the caller sets the flag to FLAG_FOLLOW or FLAG_UNFOLLOW.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class SaveFollowRequest extends Request {
    private String befollow_userid;//用户ID
    /**
     * Stays null until setFlag is called; nothing checks that it matches one of the two constants
     * below.
     */
    private String flag;//0是关注，1是取消关注
    private String openKey;

    public final static String FLAG_FOLLOW = "0";
    public final static String FLAG_UNFOLLOW = "1";

    public SaveFollowRequest(String befollow_userid) {
        super.setNamespace("SaveFollowRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
        this.befollow_userid = befollow_userid;
    }

    public String getBefollow_userid() {
        return befollow_userid;
    }

    public String getFlag() {
        return flag;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setBefollow_userid(String befollow_userid) {
        this.befollow_userid = befollow_userid;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

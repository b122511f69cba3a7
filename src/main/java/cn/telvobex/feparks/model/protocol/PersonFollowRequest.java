/*
 * Asks for a user's follow or fan list: the constructor takes the target user id and a type,
 * normally FOLLOW or FANS, and fills the open key at that moment.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class PersonFollowRequest extends Request {
    /**
     * Neither constant is final, and the constructor does not check that type equals either one.
     */
    public static String FOLLOW = "0";
    public static String FANS = "1";
    private String type;// 0是关注，1是粉丝
    private String openKey;
    private String userid;// 用户ID

    public PersonFollowRequest(String userid, String type) {
        super.setNamespace("PersonFollowRequest");
        this.userid = userid;
        this.type = type;
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}

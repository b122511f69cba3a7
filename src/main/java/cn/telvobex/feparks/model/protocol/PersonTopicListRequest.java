/*
 * Requests one page of a given user's topics: the constructor sets the namespace, generates the
 * key, stores the user id and hands the page number to the inherited setPageNumber.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class PersonTopicListRequest extends Request {
    private String opneKey;
    private String userid;// 用户ID

    public PersonTopicListRequest(String userid, String pageNumber) {
        super.setNamespace("PersonTopicListRequest");
        opneKey = OpenKeyUtils.encodeOpenKey();
        this.userid = userid;
        // The page number is held by the base class, not by a field here, and is passed as a
        // string.
        super.setPageNumber(pageNumber);
    }

    public String getOpneKey() {
        return opneKey;
    }

    public String getUserid() {
        return userid;
    }

    public void setOpneKey(String opneKey) {
        this.opneKey = opneKey;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}

/*
 * Request payload for the activity list, choosing latest or past activities through history and
 * scoping by park. openKey and usertype are both captured from the current session when the object
 * is built. A request built before a user change therefore keeps the old user type.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class ActivityListRequest extends Request {
    private String history;// 0最新 1历史
    private String openKey;
    /**
     * Unlike usertype, parkscode is not filled automatically and stays null until setParkscode is
     * called.
     */
    private String parkscode;
    private String usertype;

    /**
     * Values for history: LATEST "0" asks for current activities, HISTORY "1" for past ones.
     */
    public static final String LATEST = "0";
    public static final String HISTORY = "1";

    public ActivityListRequest() {
        super.setNamespace("ActivityListRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
        usertype = UserManager.getInstance().getUserType();
    }

    public String getHistory() {
        return history;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}

/*
 * Request payload for an upgrade check, sending channelId and versionCode as set by the caller
 * plus the phone of the logged-in user.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.UserManager;

public class AppUpgradeRequest extends Request {
    private String channelId;
    private String phone;
    private String versionCode;

    public AppUpgradeRequest() {
        super.setNamespace("AppUpgradeRequest");
        // Dereferences getUser() directly, so building this request needs a user object in
        // UserManager, or it throws NullPointerException.
        phone = UserManager.getInstance().getUser().getPhone();
    }

    public String getChannelId() {
        return channelId;
    }

    public String getPhone() {
        return phone;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}

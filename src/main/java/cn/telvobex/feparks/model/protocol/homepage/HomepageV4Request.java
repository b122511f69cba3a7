/*
 * Builds the version-4 homepage request. The constructor sets the inherited url, an open key, the
 * app version name, use_overly "1" and a usertype mapped from the current user's type, then sets
 * isWithHttps to false. parkscode is never filled here, so it stays null until setParkscode is
 * called.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.AppAccessor;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class HomepageV4Request extends Request4RESTful {
    private static String URL = "/mobilev4/homepage";

    private String openKey;
    private String parkscode;
    private String version;
    private String use_overly;

    private String usertype;

    public HomepageV4Request() {
        this.url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.version = AppAccessor.getVersionName();
        this.use_overly = "1";
        // Construction needs a current user. If getCurrentUser() returned null, this call would
        // throw NullPointerException and no request would be built.
        String userTypeCode = UserManager.getInstance().getCurrentUser().getUserType();
        // 用户类型映射为接口使用的取值
        if ("4".equals(userTypeCode)) {
            // Only two codes are rewritten: "4" becomes "1" and "2" becomes "0". Any other value,
            // including null (since "4".equals(null) is false), passes through unchanged; for
            // example, "3" stays "3".
            userTypeCode = "1";
        } else if ("2".equals(userTypeCode)) {
            userTypeCode = "0";
        }


        this.usertype = userTypeCode;
        this.isWithHttps = false;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getUse_overly() {
        return use_overly;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getVersion() {
        return version;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setUse_overly(String use_overly) {
        this.use_overly = use_overly;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

/*
 * Homepage request under namespace "HomePageRequest". Its constructor fills openKey, the app
 * version name from AppAccessor, and a usertype remapped from the current user's type. parkscode
 * stays null until it is set.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.AppAccessor;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class HomepageRequest extends Request {
    private String openKey;

    private String version;//版本号
    private String parkscode;//园区代码
    private String usertype;

    public HomepageRequest(){
        super.setNamespace("HomePageRequest");

        openKey = OpenKeyUtils.encodeOpenKey();

        version = AppAccessor.getVersionName();

        // getUser() must return a user here, since getUserType() is called on it directly.
        // Mapping: "4" is sent as "1", "2" as "0", and any other value, e.g. "3" or null, passes
        // through unchanged.
        String userType = UserManager.getInstance().getUser().getUserType();
        if("4".equals(userType)){
            this.usertype = "1";
        }else if("2".equals(userType)){
            this.usertype = "0";
        }else{
            this.usertype = userType;
        }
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

    public String getVersion() {
        return version;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    /**
     * Calling this after construction replaces the remapped value as given, without applying the
     * mapping again.
     */
    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

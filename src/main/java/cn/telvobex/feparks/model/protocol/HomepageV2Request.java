/*
 * Homepage request under namespace "HomePageV2Request", built the same way as HomepageRequest. Its
 * constructor fills openKey, the app version name from AppAccessor, and a remapped usertype.
 * parkscode stays null until set.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.AppAccessor;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class HomepageV2Request extends Request {
    private String openKey;

    private String version;//版本号
    private String parkscode;//园区代码
    private String usertype;

    public HomepageV2Request(){
        super.setNamespace("HomePageV2Request");

        openKey = OpenKeyUtils.encodeOpenKey();

        version = AppAccessor.getVersionName();

        // getUser() must return a user here, since getUserType() is called on it directly.
        // Mapping: "4" becomes "1", "2" becomes "0", and any other value, e.g. "3" or null, is
        // copied unchanged.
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
     * Replaces the remapped value as given; the constructor's mapping is not applied again.
     */
    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

/*
 * Request for the full application list at /mobilev4/homepage/application. The constructor gathers
 * an open key, the park code from UserManager and the app version code, then sets isWithHttps to
 * false. All three values are captured once and can be replaced only through the setters.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.AppAccessor;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class AllApplicationRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/application";

    private String openKey;
    private String parkscode;
    private String version;

    public AllApplicationRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.parkscode = UserManager.getInstance().getParkscode();
        this.isWithHttps = false;
        // Concatenating with "" turns what getVersionCode returns into text; for example, 42
        // becomes "42". HomepageV4Request sends the version name instead.
        this.version = "" + AppAccessor.getVersionCode();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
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

    public void setVersion(String version) {
        this.version = version;
    }
}

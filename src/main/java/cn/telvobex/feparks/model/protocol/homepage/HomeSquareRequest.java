/*
 * Request for the homepage square at /mobilev4/homepage/square, returning HomeSquareResponse data.
 * The constructor captures an open key and the park code from the UserManager singleton and sets
 * isWithHttps to false. Both values can be replaced afterwards through the setters.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class HomeSquareRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/square";

    private String openKey;

    private String parkscode;

    public HomeSquareRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();

        this.parkscode = UserManager.getInstance().getParkscode();
        this.isWithHttps = false;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}

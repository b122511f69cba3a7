/*
 * Request for the easy-shop homepage data at /mobilev4/homepage/easyshop. Construction fills url,
 * an open key and the park code held by UserManager, and sets isWithHttps to false. The values are
 * taken at that moment and are overridden only through the setters.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class EasyShopHomeRequest extends Request4RESTful {

    private static String URL = "/mobilev4/homepage/easyshop";

    private String openKey;
    private String parkscode;


    public EasyShopHomeRequest() {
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

/*
 * Asks for a free QR code for one bc_id; the constructor uses the standard path, encodes an open
 * key and sets isWithHttps to false.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class CreateFreeQrcodeRequest extends Request4RESTful {
    private static String URL = "/mobilev4/wgj/createFreeQrcode";
    /**
     * A public alternate path that the constructor does not use; url keeps URL unless it is
     * replaced elsewhere.
     */
    public static String BIZ_URL = "/mobilev4/wgj/createVipYlQrcode";

    public CreateFreeQrcodeRequest() {
        url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        isWithHttps = false;
    }

    private String bc_id;
    private String openKey;


    public String getBc_id() {
        return bc_id;
    }

    public String getOpenKey() {
        return openKey;
    }


    public void setBc_id(String bc_id) {
        this.bc_id = bc_id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

}

/*
 * Request for the point-mall confirm-delivery path. The constructor sets the path, the HTTPS flag
 * and a fresh openKey, so callers only set the id.
 */
package cn.telvobex.feparks.model.protocol.pointmall;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ConfirmDeliveryRequest extends Request4RESTful {

    public ConfirmDeliveryRequest() {
        this.url = URL;
        this.isWithHttps = false;
        this.openKey = OpenKeyUtils.encodeOpenKey();
    }

    /**
     * Static, so it is set when the class loads and already holds the path when the constructor
     * copies it into url.
     */
    private static String URL = "/mobilev2/integral/confirmDelivery";

    private String id;

    private String openKey;

    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

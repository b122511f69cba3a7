/*
 * Request to the point-mall share-integral path. Construction fills the path, the HTTPS flag and
 * the openKey, and the caller picks the type, normally one of the two constants below.
 */
package cn.telvobex.feparks.model.protocol.pointmall;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GetIntegralRequest extends Request4RESTful {

    public GetIntegralRequest() {
        this.url = URL;
        this.isWithHttps = false;
        this.openKey = OpenKeyUtils.encodeOpenKey();
    }

    private static String URL = "/mobilev2/integral/shareGetIntegral";

    private String openKey;

    private String type;

    /**
     * Candidate values for type. Both are sent as strings, not numbers.
     */
    public static final String INTEGRAL_TYPE_SHARE_JNQ = "10";

    public static final String INTEGRAL_TYPE_SHARE_APP = "7";// APP分享

    public String getOpenKey() {
        return openKey;
    }

    public String getType() {
        return type;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Describes a call to the getSquareTypeList path; apart from the url and isWithHttps fields set in
 * the constructor, it carries only the openKey captured at construction.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GetSquareTypeListRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/getSquareTypeList";
    private String openKey;


    public GetSquareTypeListRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.isWithHttps = false;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

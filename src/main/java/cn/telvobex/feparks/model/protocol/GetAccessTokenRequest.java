/*
 * Request4RESTful call whose constructor copies the static URL "getAccessToken" into the inherited
 * url field, with openKey filled by its field initializer from OpenKeyUtils.encodeOpenKey().
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GetAccessTokenRequest extends Request4RESTful {
    public GetAccessTokenRequest(){
        url = URL;
    }

    private static String URL="getAccessToken";//接口的url地址拼接
    private String openKey =OpenKeyUtils.encodeOpenKey();//openkey
    public String getOpenKey() {
        return openKey;
    }
    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

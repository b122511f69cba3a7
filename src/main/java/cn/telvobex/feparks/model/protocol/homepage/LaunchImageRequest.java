/*
 * Request at /mobilev4/launch/launchImage. Its only parameter is an open key taken from
 * OpenKeyUtils when the object is built, and isWithHttps is set to false.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 获取开机页
 */
public class LaunchImageRequest extends Request4RESTful {
    private static String URL = "/mobilev4/launch/launchImage";

    private String openKey;

    public LaunchImageRequest() {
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

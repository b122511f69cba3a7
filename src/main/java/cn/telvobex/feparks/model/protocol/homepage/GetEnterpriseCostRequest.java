/*
 * Request at /mobilev4/homepage/getEnterpriseCost. The constructor sets url, an open key and a
 * false isWithHttps. date starts null, is stored unchecked by setDate, and is sent in whatever
 * form the caller gives it.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 获取企业费用信息
 */
public class GetEnterpriseCostRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/getEnterpriseCost";

    private String openKey;
    private String date;

    public GetEnterpriseCostRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.isWithHttps = false;
    }

    public String getDate() {
        return date;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}

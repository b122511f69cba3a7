/*
 * Queries the bclist path filtered by date and bc_type, using the same constructor steps as the
 * other bus requests: a fixed path, an open key encoded at construction, and isWithHttps set to
 * false.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class BCListRequest extends Request4RESTful {
    private static String URL = "/mobilev4/wgj/bclist";

    public BCListRequest() {
        url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        isWithHttps = false;
    }

    private String openKey;
    /**
     * date and bc_type start null, and nothing here checks their format.
     */
    private String date;
    private String bc_type;

    public String getBc_type() {
        return bc_type;
    }

    public String getDate() {
        return date;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setBc_type(String bc_type) {
        this.bc_type = bc_type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

}

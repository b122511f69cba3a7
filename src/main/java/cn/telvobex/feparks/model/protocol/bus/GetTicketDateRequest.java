/*
 * Queries the getTicketDate path for one bc_id; the constructor sets url to the standard path,
 * encodes an open key and sets isWithHttps to false.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

//获得购票时间
public class GetTicketDateRequest extends Request4RESTful {
    private static String URL = "/mobilev4/wgj/getTicketDate";
    /**
     * A public alternate path. Only URL is applied by the constructor, so this one takes effect
     * only if url is reassigned.
     */
    public static String URL_4_BIZ = "/mobilev4/wgj/getEnterpTicketDate";

    public GetTicketDateRequest() {
        url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        isWithHttps = false;
    }

    private String openKey;
    private String bc_id;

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

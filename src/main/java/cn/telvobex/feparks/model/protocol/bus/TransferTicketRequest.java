/*
 * Holds the parameters for a ticket transfer call to /mobilev4/wgj/transferTicket. The constructor
 * sets url, an open key and a false isWithHttps. ticket_id and username must then be supplied
 * through their setters, because both start null.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TransferTicketRequest extends Request4RESTful {
    private static String URL = "/mobilev4/wgj/transferTicket";

    private String openKey;
    private String ticket_id;
    private String username;

    public TransferTicketRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.isWithHttps = false;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public String getUsername() {
        return username;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

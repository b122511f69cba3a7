/*
 * Holds the parameters for a ticket-change payment call to the /mobilev4/wgj/ticket_changes_pay
 * path. Construction fills url, openKey and a false isWithHttps. ticket_id, bc_id, pay_type and
 * change_date start null and are only stored and returned by their accessors, with no format or
 * presence checks.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TicketChangesPayRequest extends Request4RESTful {

    private static String URL = "/mobilev4/wgj/ticket_changes_pay";

    private String openKey;
    private String ticket_id;
    private String bc_id;
    private String pay_type;
    private String change_date;

    public TicketChangesPayRequest() {
        this.url = URL;
        // The key is read from OpenKeyUtils at construction time, so an object kept for a long
        // time still carries the key from when it was built.
        this.openKey = OpenKeyUtils.encodeOpenKey();
        this.isWithHttps = false;
    }

    public String getBc_id() {
        return bc_id;
    }

    public String getChange_date() {
        return change_date;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setBc_id(String bc_id) {
        this.bc_id = bc_id;
    }

    public void setChange_date(String change_date) {
        this.change_date = change_date;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }
}

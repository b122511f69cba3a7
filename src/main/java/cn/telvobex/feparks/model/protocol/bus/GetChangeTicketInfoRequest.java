/*
 * Looks up change information for one ticket on a target date. The caller sets ticket_id and
 * change_date, while the constructor supplies the path, an open key and isWithHttps set to false.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GetChangeTicketInfoRequest extends Request4RESTful {
	private static String URL = "/mobilev4/wgj/getChangeTicketInfo";

	public GetChangeTicketInfoRequest() {
		url = URL;
		this.openKey = OpenKeyUtils.encodeOpenKey();
		isWithHttps = false;
	}

	private String openKey;
	/**
	 * change_date is a plain string, and its format is not checked here.
	 */
	private String change_date;
	private String ticket_id;

	public String getChange_date() {
		return change_date;
	}

	public String getOpenKey() {
		return openKey;
	}

	public String getTicket_id() {
		return ticket_id;
	}

	public void setChange_date(String change_date) {
		this.change_date = change_date;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

	public void setTicket_id(String ticket_id) {
		this.ticket_id = ticket_id;
	}

}

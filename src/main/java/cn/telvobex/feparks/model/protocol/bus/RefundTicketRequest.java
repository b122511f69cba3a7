/*
 * Cancels one ticket on the cancelTicket path. It carries the ticket id and a refund reason set by
 * the caller, plus an open key encoded in the constructor, and isWithHttps is set to false.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class RefundTicketRequest extends Request4RESTful {
	private static String URL = "/mobilev4/wgj/cancelTicket";

	public RefundTicketRequest() {
		url = URL;
		this.openKey = OpenKeyUtils.encodeOpenKey();
		isWithHttps = false;
	}

	private String openKey;
	/**
	 * refund_reason may be left null; nothing in this class requires it.
	 */
	private String refund_reason;
	private String ticket_id;

	public String getOpenKey() {
		return openKey;
	}

	public String getRefund_reason() {
		return refund_reason;
	}

	public String getTicket_id() {
		return ticket_id;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

	public void setRefund_reason(String refund_reason) {
		this.refund_reason = refund_reason;
	}

	public void setTicket_id(String ticket_id) {
		this.ticket_id = ticket_id;
	}

}

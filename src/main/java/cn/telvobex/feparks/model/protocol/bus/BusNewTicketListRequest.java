/*
 * Fetches the new-ticket list for a type value supplied through setType; the constructor fixes the
 * path, encodes the open key and turns isWithHttps off.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class BusNewTicketListRequest extends Request4RESTful {
	private static String URL = "/mobilev4/wgj/newTicketList";

	public BusNewTicketListRequest() {
		url = URL;
		this.openKey = OpenKeyUtils.encodeOpenKey();
		isWithHttps = false;
	}

	/**
	 * type stays null until it is set.
	 */
	private String type;
	private String openKey;

	public String getOpenKey() {
		return openKey;
	}

	public String getType() {
		return type;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

	public void setType(String type) {
		this.type = type;
	}

}

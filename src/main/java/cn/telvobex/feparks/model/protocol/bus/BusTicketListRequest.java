/*
 * Lists the tickets of one order. The order number passed to the constructor is stored in
 * orders_num next to an open key encoded at the same time, and isWithHttps is false as in the
 * other bus requests.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class BusTicketListRequest extends Request4RESTful {
	private static String URL = "/mobilev4/wgj/ticketList";

	public BusTicketListRequest(String oridersnum) {
		url = URL;
		this.openKey = OpenKeyUtils.encodeOpenKey();
		this.orders_num = oridersnum;
		isWithHttps = false;
	}

	private String openKey;
	private String orders_num;

	public String getOpenKey() {
		return openKey;
	}

	public String getOrders_num() {
		return orders_num;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

	public void setOrders_num(String orders_num) {
		this.orders_num = orders_num;
	}

}

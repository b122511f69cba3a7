/*
 * Requests the order list with no parameter besides the open key, which is encoded once when the
 * request is constructed, and with isWithHttps set to false.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class BusOrderListRequest extends Request4RESTful {
	private static String URL = "/mobilev4/wgj/orderList";

	public BusOrderListRequest() {
		url = URL;
		this.openKey = OpenKeyUtils.encodeOpenKey();
		isWithHttps = false;
	}

	private String openKey;

	public String getOpenKey() {
		return openKey;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

}

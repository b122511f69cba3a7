/*
 * Casts a vote for one line, identified by a line_id set after construction; the constructor fixes
 * the vote path, encodes an open key and sets isWithHttps to false.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class BusVoteRequest extends Request4RESTful {
	private static String URL = "/mobilev4/wgj/vote";

	public BusVoteRequest() {
		url = URL;
		this.openKey = OpenKeyUtils.encodeOpenKey();
		isWithHttps = false;
	}

	private String openKey;
	private String line_id;

	public String getLine_id() {
		return line_id;
	}

	public String getOpenKey() {
		return openKey;
	}

	public void setLine_id(String line_id) {
		this.line_id = line_id;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

}

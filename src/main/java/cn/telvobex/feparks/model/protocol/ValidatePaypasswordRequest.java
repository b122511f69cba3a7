/*
 * Sends a pay password for validation through the RESTful request base, which this class addresses
 * by setting a url field rather than a namespace.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ValidatePaypasswordRequest extends Request4RESTful {
	private static String URL = "validatePaypassword";

	public ValidatePaypasswordRequest() {
		// Both the path and the open key come from the constructor, so every instance starts with
		// the same url.
		url = URL;
		this.openKey = OpenKeyUtils.encodeOpenKey();
	}

	private String paypassword;
	private String openKey;

	public String getOpenKey() {
		return openKey;
	}

	public String getPaypassword() {
		return paypassword;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

	public void setPaypassword(String paypassword) {
		this.paypassword = paypassword;
	}

}

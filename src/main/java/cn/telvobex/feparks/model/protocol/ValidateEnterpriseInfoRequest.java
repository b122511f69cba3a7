/*
 * Submits an access code for enterprise validation; the constructor sets the namespace and encodes
 * an open key, and access_code stays null until setAccess_code is called.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ValidateEnterpriseInfoRequest extends Request {

	public ValidateEnterpriseInfoRequest() {
		super.setNamespace("ValidateEnterpriseInfoRequest");
		this.openKey = OpenKeyUtils.encodeOpenKey();
	}
	
	private String access_code;
	
	private String openKey;

	public String getAccess_code() {
		return access_code;
	}

	public String getOpenKey() {
		return openKey;
	}

	public void setAccess_code(String access_code) {
		this.access_code = access_code;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}
	
	
	

}

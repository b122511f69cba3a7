/*
 * Carries an old and a new password for a password change, plus an open key encoded when the
 * request is constructed; both password fields remain null until set.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class UpdatePasswordRequest extends Request {
	
	public UpdatePasswordRequest() {
		super.setNamespace("UpdatePasswordRequest");
		// The key is fixed at construction time; setOpenKey can replace it afterwards.
		this.openKey = OpenKeyUtils.encodeOpenKey();
	}

	private String newpassword;
	private String oldpassword;
	private String openKey;

	public String getNewpassword() {
		return newpassword;
	}

	public String getOldpassword() {
		return oldpassword;
	}

	public String getOpenKey() {
		return openKey;
	}

	public void setNewpassword(String newpassword) {
		this.newpassword = newpassword;
	}

	public void setOldpassword(String oldpassword) {
		this.oldpassword = oldpassword;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

	
	
}

/*
 * Requests a verification code for a phone number. The constructor sets the namespace, copies the
 * platform code from RequestHelper.appCode, and starts type, usertype and username as empty
 * strings rather than null, while phoneNo, sign and nonce_str stay null until set.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.http.base.Request;

public class VerifiCodeRequest  extends Request {
	/**
	 * Candidate values for the type field; the constructor leaves type empty, so none of these
	 * applies until setType is called.
	 */
	public static String TYPE_REGISTER = "1";
	public static String TYPE_FORGET_PASSWORD = "2";
	public static String TYPE_FORGET_PAY_PASSWORD = "3";
	
	public VerifiCodeRequest() {
		super.setNamespace("VerifiCodeV4Request");
		type = "";
		usertype = "";
		username = "";
		platformCode = RequestHelper.appCode;
	}

	private String phoneNo;

	private String type;
	private String username;
	private String usertype;
	private String platformCode;
	private String sign;
	private String nonce_str;
	public String getNonce_str() {
		return nonce_str;
	}
	public String getPhoneNo() {
		return phoneNo;
	}
	public String getPlatformCode() {
		return platformCode;
	}
	public String getSign() {
		return sign;
	}
	
	public String getType() {
		return type;
	}
	public String getUsername() {
		return username;
	}
	public String getUsertype() {
		return usertype;
	}
	public void setNonce_str(String nonce_str) {
		this.nonce_str = nonce_str;
	}
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
	public void setPlatformCode(String platformCode) {
		this.platformCode = platformCode;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}

}

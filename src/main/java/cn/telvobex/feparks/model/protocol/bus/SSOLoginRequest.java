/*
 * Builds a single sign-on login on the ssologin path. The constructor gathers device facts once:
 * the OS release, the manufacturer and model joined by a space, and the app version name and
 * device token from AppAccessor, plus a fixed deviceType. Enterprise name, mobile, nonce_str and
 * sign are left null for the caller. Unlike the other bus requests, no open key is encoded here.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.AppAccessor;
import cn.telvobex.support.http.base.Request4RESTful;

public class SSOLoginRequest extends Request4RESTful {
	private static String URL = "/mobilev4/wgj/ssologin";

	public SSOLoginRequest() {
		url = URL;
		osVersion = android.os.Build.VERSION.RELEASE;
		// For example, a manufacturer "M" and a model "N" give the device name "M N".
		deviceName = android.os.Build.MANUFACTURER + " "
				+ android.os.Build.MODEL;
		appVersion = AppAccessor.getVersionName();
		// The token is read from AppAccessor at construction, so a token that arrives later is not
		// picked up unless setToken is called.
		token = AppAccessor.getDeviceToken();
		deviceType = "3";
		isWithHttps = false;
	}

	private String osVersion;
	private String deviceName;
	private String appVersion;
	private String deviceType;
	private String token;
	private String enterprise_name;
	private String mobile;
	private String nonce_str;
	private String sign;

	public String getAppVersion() {
		return appVersion;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getEnterprise_name() {
		return enterprise_name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNonce_str() {
		return nonce_str;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getSign() {
		return sign;
	}

	public String getToken() {
		return token;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setEnterprise_name(String enterprise_name) {
		this.enterprise_name = enterprise_name;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNonce_str(String nonce_str) {
		this.nonce_str = nonce_str;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setToken(String token) {
		this.token = token;
	}

}

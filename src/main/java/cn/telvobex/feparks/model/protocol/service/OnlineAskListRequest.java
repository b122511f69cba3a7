/*
 * Lists consultations ("my consultations") with no filter fields; it carries only the namespace
 * and the openKey filled at construction.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 在线咨询-我的咨询
 */

public class OnlineAskListRequest extends Request {
	private String openKey;

	public OnlineAskListRequest() {
		super.setNamespace("OnlineAskListRequest");
		openKey = OpenKeyUtils.encodeOpenKey();
	}

	public String getOpenKey() {
		return openKey;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}
}

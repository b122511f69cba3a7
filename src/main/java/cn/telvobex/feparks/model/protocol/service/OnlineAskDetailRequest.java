/*
 * Asks for one consultation's reply detail by id, with the namespace "OnlineAskDetailRequest". Its
 * openKey is computed at construction and may be overwritten by setOpenKey.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 在线咨询回复详情
 */
public class OnlineAskDetailRequest extends Request {
	private String openKey;
	private String id;

	public OnlineAskDetailRequest() {
		super.setNamespace("OnlineAskDetailRequest");
		openKey = OpenKeyUtils.encodeOpenKey();
	}

	public String getId() {
		return id;
	}

	public String getOpenKey() {
		return openKey;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}
}

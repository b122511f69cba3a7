/*
 * Starts a new online consultation, sending the caller-supplied title and content together with
 * openKey under the namespace "NewOnlineAskRequest". Neither text field is checked or trimmed
 * here, so null or empty values are kept exactly as set.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 在线咨询发起咨询
 */
public class NewOnlineAskRequest extends Request {
	private String openKey;
	private String title;
	private String content;

	public NewOnlineAskRequest() {
		super.setNamespace("NewOnlineAskRequest");
		openKey = OpenKeyUtils.encodeOpenKey();
	}

	public String getContent() {
		return content;
	}

	public String getOpenKey() {
		return openKey;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

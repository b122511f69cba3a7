/*
 * Posts an online reply, carrying oid and content as given along with the namespace
 * "NewOnlineReplyRequest". The constructor fills openKey, and oid and content remain null unless
 * their setters are called.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 在线回复
 */
public class NewOnlineReplyRequest extends Request {
	private String openKey;
	private String oid;
	private String content;

	public NewOnlineReplyRequest() {
		super.setNamespace("NewOnlineReplyRequest");
		openKey = OpenKeyUtils.encodeOpenKey();
	}

	public String getContent() {
		return content;
	}

	public String getOid() {
		return oid;
	}

	public String getOpenKey() {
		return openKey;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}
}

/*
 * Submits a goods-release entry made of contacts, phone, content, an img string and a releaseTime
 * string, sent with openKey under the namespace "ReleaseGoodsSaveRequest". Values are stored
 * exactly as set.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 发布货源-提交
 */

public class ReleaseGoodsSaveRequest extends Request {
	private String openKey;
	private String contacts;
	private String phone;
	private String content;
	/**
	 * img and releaseTime are plain strings; this class neither checks img nor parses releaseTime.
	 */
	private String img;
	private String releaseTime;

	public ReleaseGoodsSaveRequest() {
		super.setNamespace("ReleaseGoodsSaveRequest");
		openKey = OpenKeyUtils.encodeOpenKey();
	}

	public String getContacts() {
		return contacts;
	}

	public String getContent() {
		return content;
	}

	public String getImg() {
		return img;
	}

	public String getOpenKey() {
		return openKey;
	}

	public String getPhone() {
		return phone;
	}

	public String getReleaseTime() {
		return releaseTime;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setReleaseTime(String releaseTime) {
		this.releaseTime = releaseTime;
	}
}

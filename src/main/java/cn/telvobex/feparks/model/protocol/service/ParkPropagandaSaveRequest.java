/*
 * Submits a park promotion entry made of a contact name and phone, a title and content, plus an
 * attachment described by three strings. The constructor sets the namespace and openKey, and every
 * other field is a plain string left null until set.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 园区宣传-提交
 */

public class ParkPropagandaSaveRequest extends Request {
	private String openKey;
	private String contacts;
	private String phone;
	private String title;
	private String content;
	/**
	 * att, attFileName and attFileSize are independent fields that nothing here keeps consistent;
	 * for example, a null att with a non-null attFileName is accepted.
	 */
	private String att;
	private String attFileName;
	/**
	 * attFileSize is held as a string rather than a number, so any unit or formatting comes from
	 * the caller.
	 */
	private String attFileSize;

	public ParkPropagandaSaveRequest() {
		super.setNamespace("ParkPropagandaSaveRequest");
		openKey = OpenKeyUtils.encodeOpenKey();
	}

	public String getAtt() {
		return att;
	}

	public String getAttFileName() {
		return attFileName;
	}

	public String getAttFileSize() {
		return attFileSize;
	}

	public String getContacts() {
		return contacts;
	}

	public String getContent() {
		return content;
	}

	public String getOpenKey() {
		return openKey;
	}

	public String getPhone() {
		return phone;
	}

	public String getTitle() {
		return title;
	}

	public void setAtt(String att) {
		this.att = att;
	}

	public void setAttFileName(String attFileName) {
		this.attFileName = attFileName;
	}

	public void setAttFileSize(String attFileSize) {
		this.attFileSize = attFileSize;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

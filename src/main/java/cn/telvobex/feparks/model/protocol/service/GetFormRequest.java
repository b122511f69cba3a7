/*
 * Requests a form's JSON definition from "/mobile/form/getFormJson", identified by form_id and
 * park_code. The constructor copies the static URL into the inherited url and computes openKey,
 * and isWithHttps keeps whatever value the base class gives it.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 表单的请求
 */
public class GetFormRequest extends Request4RESTful {
	private String openKey;
	private String form_id;
	private String park_code;
	private static String URL = "/mobile/form/getFormJson";

	public GetFormRequest() {
		url = URL;
		openKey = OpenKeyUtils.encodeOpenKey();
	}

	public String getForm_id() {
		return form_id;
	}

	public String getOpenKey() {
		return openKey;
	}
	public String getPark_code() {
		return park_code;
	}

	public void setForm_id(String form_id) {
		this.form_id = form_id;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

	public void setPark_code(String park_code) {
		this.park_code = park_code;
	}
}

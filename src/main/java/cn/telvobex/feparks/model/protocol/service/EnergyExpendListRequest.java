/*
 * An energy-consumption list call that carries a year and a type as plain strings alongside
 * openKey. The constructor sets the namespace and openKey, while year and type stay null until
 * their setters run.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 能耗请求
 */
public class EnergyExpendListRequest extends Request {
	private String openKey;
	private String year;
	private String type;

	public EnergyExpendListRequest() {
		super.setNamespace("EnergyExpendListRequest");
		openKey = OpenKeyUtils.encodeOpenKey();
	}

	public String getOpenKey() {
		return openKey;
	}

	public String getType() {
		return type;
	}

	public String getYear() {
		return year;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setYear(String year) {
		this.year = year;
	}
}

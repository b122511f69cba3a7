/*
 * A park promotion list call with no parameters beyond its namespace and the openKey produced by
 * OpenKeyUtils when the object is created.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 园区宣传-列表
 */

public class ParkPropagandaListRequest extends Request {
	private String openKey;

	public ParkPropagandaListRequest() {
		super.setNamespace("ParkPropagandaListRequest");
		openKey = OpenKeyUtils.encodeOpenKey();
	}

	public String getOpenKey() {
		return openKey;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}
}

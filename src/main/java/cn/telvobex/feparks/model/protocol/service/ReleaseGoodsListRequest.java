/*
 * A goods-release list call with no parameters beyond its namespace and the openKey filled from
 * OpenKeyUtils.encodeOpenKey() at construction.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 发布货源-列表
 */

public class ReleaseGoodsListRequest extends Request {
	private String openKey;

	public ReleaseGoodsListRequest() {
		super.setNamespace("ReleaseGoodsListRequest");
		openKey = OpenKeyUtils.encodeOpenKey();
	}

	public String getOpenKey() {
		return openKey;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}
}

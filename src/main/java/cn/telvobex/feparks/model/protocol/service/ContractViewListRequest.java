/*
 * A contract-list call with no parameters. Besides its namespace, its only field is openKey,
 * filled from OpenKeyUtils.encodeOpenKey() when the request is constructed.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 查看合同
 */
public class ContractViewListRequest extends Request {
	private String openKey;

	public ContractViewListRequest() {
		super.setNamespace("ContractViewListRequest");
		openKey = OpenKeyUtils.encodeOpenKey();
	}

	public String getOpenKey() {
		return openKey;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}
}

/*
 * Looks up one visitor appointment by id. The constructor sets the namespace and fills openKey
 * once at construction.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 访客预约详情
 */
public class VisitingAppointmentDetailRequest extends Request {
	private String id;
	private String openKey;

	public VisitingAppointmentDetailRequest() {
		super.setNamespace("VisitingAppointmentDetailRequest");
		openKey = OpenKeyUtils.encodeOpenKey();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}

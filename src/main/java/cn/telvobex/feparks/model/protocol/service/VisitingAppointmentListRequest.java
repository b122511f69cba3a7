/*
 * A visitor appointment list call carrying only its namespace and an openKey set once at
 * construction.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 访客预约列表
 */
public class VisitingAppointmentListRequest extends Request {
	private String openKey;


	public VisitingAppointmentListRequest() {
		super.setNamespace("VisitingAppointmentListRequest");
		openKey = OpenKeyUtils.encodeOpenKey();
	}
}

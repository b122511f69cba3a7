/*
 * Holds a visitor appointment's details: the same visitor fields as the submission, plus id,
 * status, orcode and reject_reason. getStatusStr turns the status code into display text, and
 * every other member is a plain accessor.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Response;

/**
 * 访客预约详情
 */
public class VisitingAppointmentDetailResponse extends Response{
	private String id;
	private String visiting_person;
	private String visiting_unit;
	private String id_card;
	private String phone;
	private String username;
	private String car_no;
	private String visiting_date;
	private String visiting_reason;
	private String att;
	private String status;
	private String orcode;
	/**
	 * reject_reason is stored independently of status; nothing here ties it to status "3".
	 */
	private String reject_reason;

	public String getAtt() {
		return att;
	}

	public String getCar_no() {
		return car_no;
	}

	public String getId() {
		return id;
	}

	public String getId_card() {
		return id_card;
	}

	public String getOrcode() {
		return orcode;
	}

	public String getPhone() {
		return phone;
	}

	public String getReject_reason() {
		return reject_reason;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Comparing on the literal side means a null status reaches the fallback without an exception.
	 * "1" maps to 已受理 (accepted), "2" to 已办结 (completed) and "3" to 驳回 (rejected), while any other
	 * value, such as "0", "4" or null, returns 未受理 (not accepted).
	 */
	public String getStatusStr() {
		if ("1".equals(status)) {
			return "已受理";
		}else if ("2".equals(status)) {
			return "已办结";
		}else if ("3".equals(status)) {
			return "驳回";
		}
		return "未受理";
	}

	public String getUsername() {
		return username;
	}

	public String getVisiting_date() {
		return visiting_date;
	}

	public String getVisiting_person() {
		return visiting_person;
	}

	public String getVisiting_reason() {
		return visiting_reason;
	}

	public String getVisiting_unit() {
		return visiting_unit;
	}

	public void setAtt(String att) {
		this.att = att;
	}

	public void setCar_no(String car_no) {
		this.car_no = car_no;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setId_card(String id_card) {
		this.id_card = id_card;
	}

	public void setOrcode(String orcode) {
		this.orcode = orcode;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setReject_reason(String reject_reason) {
		this.reject_reason = reject_reason;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setVisiting_date(String visiting_date) {
		this.visiting_date = visiting_date;
	}

	public void setVisiting_person(String visiting_person) {
		this.visiting_person = visiting_person;
	}

	public void setVisiting_reason(String visiting_reason) {
		this.visiting_reason = visiting_reason;
	}

	public void setVisiting_unit(String visiting_unit) {
		this.visiting_unit = visiting_unit;
	}
}

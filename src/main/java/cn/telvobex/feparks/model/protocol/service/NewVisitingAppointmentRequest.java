/*
 * Builds a visitor appointment submission: the visited person and unit, the visitor's identity
 * card, phone, name and car number, the visit date and reason, and an attachment string att. These
 * fields use the same snake_case names that VisitingAppointmentDetailResponse reads back, and none
 * of them is validated here. The constructor sets the namespace and openKey.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 访客预约
 */
public class NewVisitingAppointmentRequest extends Request {
    private String openKey;
    private String visiting_person;
    private String visiting_unit;
    private String id_card;
    private String phone;
    private String username;
    private String car_no;
    /**
     * visiting_date is a free-form string; this class neither parses it nor enforces a format.
     */
    private String visiting_date;
    private String visiting_reason;
    /**
     * att is a single string with no separate file name or size, unlike ParkPropagandaSaveRequest,
     * which carries attFileName and attFileSize alongside its att.
     */
    private String att;

    public NewVisitingAppointmentRequest() {
        super.setNamespace("NewVisitingAppointmentRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getAtt() {
        return att;
    }

    public String getCar_no() {
        return car_no;
    }

    public String getId_card() {
        return id_card;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getPhone() {
        return phone;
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

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

/*
 * Apartment reservation request. The constructor sets its namespace and openKey, and the caller
 * fills in the apartment id, the booker's name and phone, and a start and end time through the
 * setters.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ApartmentReserveRequest extends Request {

    /**
     * All booking fields start null and stay null unless their setter runs.
     */
    private String apartment_id;

    private String book_name;

    private String book_phone;

    /**
     * Start and end times are plain strings, and this class checks neither their format nor their
     * order.
     */
    private String end_time;

    private String start_time;

    private String openKey;

    public ApartmentReserveRequest() {
        super.setNamespace("ApartmentReserveRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getApartment_id() {
        return apartment_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getBook_phone() {
        return book_phone;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setApartment_id(String apartment_id) {
        this.apartment_id = apartment_id;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setBook_phone(String book_phone) {
        this.book_phone = book_phone;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}

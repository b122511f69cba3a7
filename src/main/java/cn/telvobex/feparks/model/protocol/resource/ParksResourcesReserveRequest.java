/*
 * Books a park resource. The constructor sets the namespace and openKey, and the caller sets the
 * resource id, the booker's name and phone, the record time, time type, type, and the start and
 * end of the slot. All values are strings passed through unchanged, and this class checks neither
 * their presence nor their format.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ParksResourcesReserveRequest extends Request {

    /**
     * Start and end times are separate strings, and nothing here checks that the end follows the
     * start.
     */
    private String end_time;

    private String openKey;

    private String pre_book_person;

    private String record_time;

    /**
     * Unset fields, including this id, remain null; only openKey has a value right after
     * construction.
     */
    private String res_id;

    private String start_time;

    private String tel;

    private String time_type;

    private String type;

    public ParksResourcesReserveRequest() {
        super.setNamespace("ParksResourcesReserveRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getPre_book_person() {
        return pre_book_person;
    }

    public String getRecord_time() {
        return record_time;
    }

    public String getRes_id() {
        return res_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTel() {
        return tel;
    }

    public String getTime_type() {
        return time_type;
    }

    public String getType() {
        return type;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPre_book_person(String pre_book_person) {
        this.pre_book_person = pre_book_person;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public void setRes_id(String res_id) {
        this.res_id = res_id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTime_type(String time_type) {
        this.time_type = time_type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

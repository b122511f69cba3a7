/*
 * Queries a line list on the RESTful base. The constructor points url at the fixed line-list path,
 * encodes an open key and sets isWithHttps to false; bc_id, car_id, date, line_id and
 * need_location start null and are filled through setters.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class BCLineListRequest extends Request4RESTful {
    private static String URL = "/mobilev4/wgj/bcLineList";

    public BCLineListRequest() {
        url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        // isWithHttps is an inherited flag set after url and the key; each request class in this
        // bus package sets it to false the same way.
        isWithHttps = false;
    }

    private String openKey;
    private String bc_id;
    private String car_id;
    private String date;
    private String line_id;
    private String need_location;

    public String getBc_id() {
        return bc_id;
    }

    public String getCar_id() {
        return car_id;
    }

    public String getDate() {
        return date;
    }

    public String getLine_id() {
        return line_id;
    }

    public String getNeed_location() {
        return need_location;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setBc_id(String bc_id) {
        this.bc_id = bc_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setNeed_location(String need_location) {
        this.need_location = need_location;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

}

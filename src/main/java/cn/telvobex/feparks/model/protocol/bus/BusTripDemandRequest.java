/*
 * Submits a trip demand made of start and end points, start and end times, work time, enterprise
 * name and a mark. The constructor only sets the tripDemand path, encodes the open key and sets
 * isWithHttps to false. Every other field is null until the caller fills it, and all values are
 * free-form strings with no validation in this class.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class BusTripDemandRequest extends Request4RESTful {
    private static String URL = "/mobilev4/wgj/tripDemand";

    public BusTripDemandRequest() {
        url = URL;
        this.openKey = OpenKeyUtils.encodeOpenKey();
        isWithHttps = false;
    }

    private String end_point;
    private String end_time;
    private String enterprise_name;
    private String mark;
    /**
     * openKey is the only field the constructor sets; setOpenKey can replace it after
     * construction, for example with a key encoded later.
     */
    private String openKey;
    private String start_point;
    private String start_time;
    private String work_time;

    public String getEnd_point() {
        return end_point;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public String getMark() {
        return mark;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getStart_point() {
        return start_point;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setEnd_point(String end_point) {
        this.end_point = end_point;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setStart_point(String start_point) {
        this.start_point = start_point;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

}

/*
 * Plain holder for a bus order listing: line and schedule ids, start and end sites and dates,
 * ticket counts, schedule name and car number. The ticket counts are strings and need parsing
 * before any arithmetic.
 */
package cn.telvobex.feparks.model.vo.bus;

public class BusOrderVO {
    private String line_id;
    private String bc_id;
    private String start_site;
    private String surplus_tickets;
    private String end_site;
    private String end_date;
    private String available_tickets;
    private String start_date;
    private String bc_name;
    private String car_no;

    public String getAvailable_tickets() {
        return available_tickets;
    }

    public String getBc_id() {
        return bc_id;
    }

    public String getBc_name() {
        return bc_name;
    }

    public String getCar_no() {
        return car_no;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getEnd_site() {
        return end_site;
    }

    public String getLine_id() {
        return line_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStart_site() {
        return start_site;
    }

    public String getSurplus_tickets() {
        return surplus_tickets;
    }
}

/*
 * Holds one ticket's details as strings: id, status, an is_change flag, a bc_id, the start and end
 * sites, and the order, start and end dates. It has only getters, so no method of the class fills
 * it, and every date stays unparsed text.
 */
package cn.telvobex.feparks.model.vo.bus;

public class TicketVO {
    private String id;
    private String status;
    private String is_change;
    private String bc_id;
    private String start_site;
    private String order_date;
    private String end_site;
    private String end_date;
    private String start_date;

    public String getEnd_date() {
        return end_date;
    }

    public String getEnd_site() {
        return end_site;
    }

    public String getId() {
        return id;
    }

    public String getIs_change() {
        return is_change;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStart_site() {
        return start_site;
    }

    public String getStatus() {
        return status;
    }
}

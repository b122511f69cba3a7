/*
 * Reply with a list of TicketVO items and an is_free flag that is kept as text, not as a boolean.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.feparks.model.vo.bus.TicketVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class BusTicketListResponse extends Response {
    private String is_free;
    private List<TicketVO> ticketList;

    public String getIs_free() {
        return is_free;
    }

    public List<TicketVO> getTicketList() {
        return ticketList;
    }
}

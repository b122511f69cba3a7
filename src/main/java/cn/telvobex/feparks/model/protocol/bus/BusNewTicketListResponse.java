/*
 * Reply carrying tickets as BusTicketVO items under ticketList, null when the reply held none.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.feparks.model.vo.bus.BusTicketVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class BusNewTicketListResponse extends Response {
    private List<BusTicketVO> ticketList;

    public List<BusTicketVO> getTicketList() {
        return ticketList;
    }
}

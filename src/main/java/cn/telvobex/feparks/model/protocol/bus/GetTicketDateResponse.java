/*
 * Reply for ticket dates: a list of TicketSellInfo dates, a list of discounts, and is_free and
 * isvip flags kept as text.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.feparks.model.vo.bus.DiscountInfoVO;
import cn.telvobex.feparks.model.vo.bus.TicketSellInfo;
import cn.telvobex.support.http.base.Response;

import java.util.ArrayList;
import java.util.List;

public class GetTicketDateResponse extends Response {
    /**
     * This list is typed as ArrayList while discountList is a plain List, so callers get the
     * concrete type for dates only.
     */
    private ArrayList<TicketSellInfo> ticketDateList;
    private String is_free;
    private String isvip;
    private List<DiscountInfoVO> discountList;

    public List<DiscountInfoVO> getDiscountList() {
        return discountList;
    }

    public String getIs_free() {
        return is_free;
    }

    public String getIsvip() {
        return isvip;
    }

    public ArrayList<TicketSellInfo> getTicketDateList() {
        return ticketDateList;
    }
}

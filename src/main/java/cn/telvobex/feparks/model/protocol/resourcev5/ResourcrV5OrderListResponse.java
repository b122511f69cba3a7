/*
 * Holds a list of resourcev5 OrderVO under orders; the getter returns the held list itself.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.OrderVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ResourcrV5OrderListResponse extends Response {
    private List<OrderVO> orders;

    public List<OrderVO> getOrders() {
        return orders;
    }
}

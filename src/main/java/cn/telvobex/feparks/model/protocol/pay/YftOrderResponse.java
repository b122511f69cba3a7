package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

public class YftOrderResponse extends Response {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}

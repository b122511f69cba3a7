package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

/**
 * PayManager hands this to YFTPayActivity as JSON, which reads it back as an OrderInfo; the
 * fields keep the OrderInfo names.
 */
public class YftOrderResponse extends Response {
    private String order_id;
    private String actual_fee;
    private String mch_name;
    private String detail;

    public String getOrder_id() {
        return order_id;
    }
}

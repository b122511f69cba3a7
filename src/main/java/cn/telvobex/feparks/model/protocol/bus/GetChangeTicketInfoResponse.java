/*
 * Reply with three prices for a ticket change: before_price, disparity_price and service_price.
 * All are strings that callers must parse before doing arithmetic.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Response;

public class GetChangeTicketInfoResponse extends Response {
    private String disparity_price;
    private String service_price;
    private String before_price;

    public String getBefore_price() {
        return before_price;
    }

    public String getDisparity_price() {
        return disparity_price;
    }

    public String getService_price() {
        return service_price;
    }
}

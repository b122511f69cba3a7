/*
 * Describes one order through six strings: order_id, status, actual_fee, advert_data, mch_name and
 * detail.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

public class QueryUnCheckOrderResponse extends Response {
    private String order_id;
    private String status;
    /**
     * actual_fee is text; any arithmetic on it needs parsing first.
     */
    private String actual_fee;
    private String advert_data;
    private String mch_name;
    private String detail;

    public String getActual_fee() {
        return actual_fee;
    }

    public String getAdvert_data() {
        return advert_data;
    }

    public String getDetail() {
        return detail;
    }

    public String getMch_name() {
        return mch_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Only advert_data and order_id can be changed once the object exists; the other four fields
     * have getters alone.
     */
    public void setAdvert_data(String advert_data) {
        this.advert_data = advert_data;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}

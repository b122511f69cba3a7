/*
 * Reply after a password payment, giving the order id and the advert data as text.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

public class PayByPwdRightResponse extends Response {
    private String order_id;
    private String advert_data;

    public String getAdvert_data() {
        return advert_data;
    }

    public String getOrder_id() {
        return order_id;
    }
}

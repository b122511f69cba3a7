/*
 * Carries six strings for one apartment: home_img, home_type, title, address, unit_price and
 * less_desc, each with a getter.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Response;

public class ApartmentDetailResponse extends Response {
    private String home_img;
    private String home_type;
    private String title;
    private String address;
    /**
     * unit_price is held as text, so showing or comparing it as a number needs parsing and a null
     * check.
     */
    private String unit_price;
    private String less_desc;

    public String getAddress() {
        return address;
    }

    public String getHome_img() {
        return home_img;
    }

    public String getHome_type() {
        return home_type;
    }

    public String getLess_desc() {
        return less_desc;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit_price() {
        return unit_price;
    }
}

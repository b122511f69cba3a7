/*
 * Requests a list of parks: the caller picks the scope with one of the three type constants and
 * can supply longitude and latitude. platformCode starts as an empty string rather than null.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;

public class ParksListRequest extends Request {
    /**
     * Values for requestType; setRequestType accepts any string, so nothing here restricts it to
     * these three.
     */
    public static final String ALL_PARK = "0";
    public static final String NEARBY_PARK = "1";
    public static final String ALL__NEARBY_PARK = "2";

    private String requestType;
    private String platformCode;//平台编号


    /**
     * Primitive doubles default to 0.0, so an unset position reads as 0.0, 0.0 rather than null.
     */
    private double lng;
    private double lat;
    public ParksListRequest() {
        super.setNamespace("ParksListRequest");
        // Gives this field a non-null default; requestType has none and stays null until set.
        platformCode = "";
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}

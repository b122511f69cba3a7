/*
 * Holds one order as strings plus a list of OrderItemVO details, with a getter and setter for each
 * field. Unlike OrderItemVO it does not implement Parcelable, so it has no Parcel form of its own,
 * although its items do. No field is validated or defaulted, so each may be null.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

import java.util.List;

/**
 * 订单VO
 */

public class OrderVO {

    private String id; //订单ID

    private String orderno;//订单号

    private String title;

    private String venues_id;

    /**
     * Quantity, like the time and price totals below, is text and must be parsed before any
     * arithmetic.
     */
    private String qty;

    /**
     * status_code and status are stored separately, and nothing here keeps them consistent with
     * each other.
     */
    private String status_code;

    private String status;

    private String img;

    private String order_date;//下单日期

    private String start_time; //开始时间

    private String end_time; //结束时间

    private String book_time;//次数

    private String qrcode;

    private String type;

    private String total_time;

    private String total_price;

    /**
     * The item list; getDetails and setDetails pass this same reference in and out without
     * copying, so a change made through either side shows up in this order.
     */
    private List<OrderItemVO> details;

    public String getTotal_time() {
        return total_time;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getBook_time() {
        return book_time;
    }

    /**
     * Returns null when setDetails was never called, so callers must check before iterating.
     */
    public List<OrderItemVO> getDetails() {
        return details;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getQty() {
        return qty;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getVenues_id() {
        return venues_id;
    }

    public void setBook_time(String book_time) {
        this.book_time = book_time;
    }

    public void setDetails(List<OrderItemVO> details) {
        this.details = details;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVenues_id(String venues_id) {
        this.venues_id = venues_id;
    }
}

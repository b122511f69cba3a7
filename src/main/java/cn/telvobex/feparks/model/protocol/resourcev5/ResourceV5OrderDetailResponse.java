/*
 * Holds one order's details as returned by the server: booking contact fields, order number and
 * date, payment type, quantity, resource name and address, and a list of OrderItemVO lines. Every
 * field is public and also has a plain getter and setter, with no checks or conversion. Quantity
 * and discount are strings, while the two money amounts are typed Object.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

/**
 * 订单详情
 */
public class ResourceV5OrderDetailResponse extends Response {
    public String address;
    /**
     * Nothing here defaults this to an empty list, so it can be null. Check it for null before
     * iterating.
     */
    public List<OrderItemVO> details;
    public String discount;
    public String orderdate;
    public String orderno;
    public String paytype;
    public String peopleMessage;
    public String peopleName;
    public String peoplePhone;
    public String phone;
    public String qty;
    /**
     * realPay is typed Object rather than a number or string. Code reading it gets no compile-time
     * type and has to check or convert the value itself, for example through toString().
     */
    public Object realPay;
    public String res_name;
    /**
     * Like realPay, this is an Object that the caller has to convert before doing arithmetic or
     * formatting with it.
     */
    public Object totalPrice;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<OrderItemVO> getDetails() {
        return details;
    }

    public void setDetails(List<OrderItemVO> details) {
        this.details = details;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getPeopleMessage() {
        return peopleMessage;
    }

    public void setPeopleMessage(String peopleMessage) {
        this.peopleMessage = peopleMessage;
    }

    public String getPeopleName() {
        return peopleName;
    }

    public void setPeopleName(String peopleName) {
        this.peopleName = peopleName;
    }

    public String getPeoplePhone() {
        return peoplePhone;
    }

    public void setPeoplePhone(String peoplePhone) {
        this.peoplePhone = peoplePhone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public Object getRealPay() {
        return realPay;
    }

    public void setRealPay(Object realPay) {
        this.realPay = realPay;
    }

    public String getRes_name() {
        return res_name;
    }

    public void setRes_name(String res_name) {
        this.res_name = res_name;
    }

    public Object getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Object totalPrice) {
        this.totalPrice = totalPrice;
    }
}

/*
 * Holds a payment order's identifier, amount, merchant name and item description as strings, and
 * carries them between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel handle the four fields in the same order, so a field added to one must be added to
 * the other at the same position. isApproved reports whether an order identifier has been set.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.support.utils.StringUtils;

public class OrderInfo implements Parcelable {
    /**
     * Rebuilds an instance through the protected Parcel constructor, which reads the fields in
     * writeToParcel's order; newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };

    private String order_id;//	订单号
    private String actual_fee;	//支付金额
    private String mch_name;    //商户名称
    private String detail;	//付款的商品描述

    public static String PAY_TYPE_QNQ = "1";
    public static String PAY_TYPE_JF = "3";

    public OrderInfo() {
    }

    protected OrderInfo(Parcel in) {
        this.order_id = in.readString();
        this.actual_fee = in.readString();
        this.mch_name = in.readString();
        this.detail = in.readString();
    }

    public String getActual_fee() {
        return actual_fee;
    }

    public void setActual_fee(String actual_fee) {
        this.actual_fee = actual_fee;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getMch_name() {
        return mch_name;
    }

    public void setMch_name(String mch_name) {
        this.mch_name = mch_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * True only when order_id passes StringUtils.isNotEmpty; the amount, merchant and detail
     * fields are not checked.
     */
    public boolean isApproved() {
        return StringUtils.isNotEmpty(order_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_id);
        dest.writeString(actual_fee);
        dest.writeString(mch_name);
        dest.writeString(detail);
    }
}

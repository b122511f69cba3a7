/*
 * Carries one line of an order as strings and can be sent between Android components through a
 * Parcel. Values arrive through the setters or the title constructor, and setTransformImages then
 * derives an image list from img. The private Parcel constructor and writeToParcel must handle the
 * same eighteen values in the same order, because a Parcel is read back purely by position.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

/**
 * 订单VO
 */

public class OrderItemVO implements Parcelable {

    private String venues_name;//园区名字

    private String orderno;//订单号

    private String status_code; //状态码

    private String parentId;//父分类id

    private String res_id;

    private String parentImage;

    /**
     * Public and filled only by setTransformImages or by reading a Parcel; it stays null until one
     * of them runs, and it is not updated when setImg later changes img.
     */
    public List<String> transformImages;//变形之后的图片

    private String title;

    private String img;

    private String price;//价格

    private String bookdate;//日期

    private String start_time;//开始时间

    private String end_time;//结束时间

    private String qty;//数量

    private String times;//次数

    private String qrcode;//二维码image内容

    private String used;

    private String totalTime;

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public OrderItemVO() {
    }

    /**
     * Sets only the title; every other field stays null.
     */
    public OrderItemVO(String title) {
        this.title = title;
    }

    public String getBookdate() {
        return bookdate;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getImg() {
        return img;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentImage() {
        return parentImage;
    }

    public String getPrice() {
        return price;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getQty() {
        return qty;
    }

    public String getRes_id() {
        return res_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getTimes() {
        return times;
    }

    public String getTitle() {
        return title;
    }

    public String getVenues_name() {
        return venues_name;
    }

    public void setBookdate(String bookdate) {
        this.bookdate = bookdate;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentImage(String parentImage) {
        this.parentImage = parentImage;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setRes_id(String res_id) {
        this.res_id = res_id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVenues_name(String venues_name) {
        this.venues_name = venues_name;
    }

    /**
     * Splits img on commas, so "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"], while trailing empty pieces
     * are dropped, so "a.jpg," gives one element. The list from Arrays.asList is fixed in size, so
     * add or remove on it throws UnsupportedOperationException. When img is null the list keeps
     * whatever value it had before.
     */
    public void setTransformImages() {
        if (null != this.img) {
            this.transformImages = Arrays.asList(this.img.split(","));
        }
    }

    /**
     * Reads values back in exactly the order writeToParcel writes them; inserting or reordering a
     * field in only one of the two methods shifts every later value into the wrong field.
     */
    protected OrderItemVO(Parcel in) {
        venues_name = in.readString();
        orderno = in.readString();
        status_code = in.readString();
        parentId = in.readString();
        res_id = in.readString();
        parentImage = in.readString();
        title = in.readString();
        img = in.readString();
        price = in.readString();
        bookdate = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        qty = in.readString();
        times = in.readString();
        qrcode = in.readString();
        used = in.readString();
        totalTime = in.readString();
        // The list comes back as a new ArrayList, unlike the fixed-size list setTransformImages
        // builds, and a null list written by writeStringList comes back as null.
        transformImages = in.createStringArrayList();
    }

    /**
     * Android uses this to rebuild items from a Parcel; newArray supplies typed arrays when a
     * collection of items is unparcelled.
     */
    public static final Creator<OrderItemVO> CREATOR = new Creator<OrderItemVO>() {
        @Override
        public OrderItemVO createFromParcel(Parcel in) {
            return new OrderItemVO(in);
        }

        @Override
        public OrderItemVO[] newArray(int size) {
            return new OrderItemVO[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each string in the order the Parcel constructor reads them, with the image list last;
     * flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(venues_name);
        dest.writeString(orderno);
        dest.writeString(status_code);
        dest.writeString(parentId);
        dest.writeString(res_id);
        dest.writeString(parentImage);
        dest.writeString(title);
        dest.writeString(img);
        dest.writeString(price);
        dest.writeString(bookdate);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(qty);
        dest.writeString(times);
        dest.writeString(qrcode);
        dest.writeString(used);
        dest.writeString(totalTime);
        dest.writeStringList(transformImages);
    }
}

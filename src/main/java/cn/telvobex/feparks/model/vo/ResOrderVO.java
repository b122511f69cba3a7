/*
 * Describes one bookable time slot: its start and end times, a string flag for whether it is
 * taken, and a selection status, passed between components as a Parcelable. getStatus lets the
 * isdestine flag override the stored status. getOrderStr derives its label from getStatus rather
 * than from the orderStr field. writeToParcel and the Parcel constructor must keep the same
 * six-field order.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ResOrderVO implements Parcelable {

    /**
     * These are the slot states held in status. Only STATUS_OCCUPY and STATUS_BOOK get their own
     * label in getOrderStr; the other two show the free-slot label.
     */
    public static final int STATUS_NO_BOOK = 0;     // 未预定
    public static final int STATUS_OCCUPY = 1;      // 已被预定
    public static final int STATUS_BOOK = 2;        // 选中状态
    public static final int STATUS_TIME_OUT = 3;    // 过期状态

    private String starttime;   //开始时间
    private String endtime;		//结束时间
    private String enddesc;		//结束时间
    private String isdestine;	//是否被预定
    private int status = STATUS_NO_BOOK;        //预订状态
    private String orderStr;    //订单状态

    public String getEnddesc() {
        return enddesc;
    }

    public void setEnddesc(String enddesc) {
        this.enddesc = enddesc;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getIsdestine() {
        return isdestine;
    }

    public void setIsdestine(String isdestine) {
        this.isdestine = isdestine;
    }

    public String getOrderStr() {
        // If isdestine is "true", this gives the occupied label whatever status holds. With status
        // STATUS_TIME_OUT and isdestine "false", it gives the same label as STATUS_NO_BOOK.
        return getStatus() == STATUS_OCCUPY ? "已预订" : getStatus() == STATUS_BOOK ? "选中" : "空闲";
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public int getStatus() {
        // When isdestine is exactly "true", this overwrites status with STATUS_OCCUPY, so a later
        // setStatus(STATUS_BOOK) is undone on the next read. Any other value, including null or
        // "TRUE", leaves status as it was set.
        if ("true".equals(isdestine))
            status = STATUS_OCCUPY;
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(starttime);
        dest.writeString(endtime);
        dest.writeString(enddesc);
        dest.writeString(isdestine);
        dest.writeInt(status);
        dest.writeString(orderStr);
    }

    public static final Parcelable.Creator<ResOrderVO> CREATOR = new Parcelable.Creator<ResOrderVO>() {
        @Override
        public ResOrderVO createFromParcel(Parcel source) {
            return new ResOrderVO(source);
        }

        @Override
        public ResOrderVO[] newArray(int size) {
            return new ResOrderVO[size];
        }
    };
    public ResOrderVO() {
    }

    protected ResOrderVO(Parcel in) {
        this.starttime = in.readString();
        this.endtime = in.readString();
        this.enddesc = in.readString();
        this.isdestine = in.readString();
        this.status = in.readInt();
        this.orderStr = in.readString();
    }
}

/*
 * One bill line of fourteen String fields that can travel between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order and the Parcel constructor reads
 * them back in that same order; CREATOR calls that constructor when unpacking. Fields have getters
 * only.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class BillDetailInfoVO implements Parcelable {
    private String fyname;
    private String icon;
    private String meter;
    private String meterType;
    private String yjxj;
    private String type;
    private String money;
    private String fymonth;
    private String roomname;
    private String znj;
    private String wjk;
    private String tb;
    private String wyqs;
    private String yjk;

    public BillDetailInfoVO() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; parcel strings carry no names,
     * so swapping two reads here would load, say, the money text into type.
     */
    protected BillDetailInfoVO(Parcel in) {
        fyname = in.readString();
        icon = in.readString();
        meter = in.readString();
        meterType = in.readString();
        yjxj = in.readString();
        type = in.readString();
        money = in.readString();
        fymonth = in.readString();
        roomname = in.readString();
        znj = in.readString();
        wjk = in.readString();
        tb = in.readString();
        wyqs = in.readString();
        yjk = in.readString();
    }

    public String getFymonth() {
        return fymonth;
    }

    public String getFyname() {
        return fyname;
    }

    public String getIcon() {
        return icon;
    }

    public String getMeter() {
        return meter;
    }

    public String getMeterType() {
        return meterType;
    }

    public String getMoney() {
        return money;
    }

    public String getRoomname() {
        return roomname;
    }

    public String getTb() {
        return tb;
    }

    public String getType() {
        return type;
    }

    public String getWjk() {
        return wjk;
    }

    public String getWyqs() {
        return wyqs;
    }

    public String getYjk() {
        return yjk;
    }

    public String getYjxj() {
        return yjxj;
    }

    public String getZnj() {
        return znj;
    }

    /**
     * Android looks up this static field by name to rebuild objects, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<BillDetailInfoVO> CREATOR = new Creator<BillDetailInfoVO>() {
        @Override
        public BillDetailInfoVO createFromParcel(Parcel in) {
            return new BillDetailInfoVO(in);
        }

        @Override
        public BillDetailInfoVO[] newArray(int size) {
            return new BillDetailInfoVO[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means adding its write here and its read in the constructor at the same
     * position, or every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fyname);
        dest.writeString(icon);
        dest.writeString(meter);
        dest.writeString(meterType);
        dest.writeString(yjxj);
        dest.writeString(type);
        dest.writeString(money);
        dest.writeString(fymonth);
        dest.writeString(roomname);
        dest.writeString(znj);
        dest.writeString(wjk);
        dest.writeString(tb);
        dest.writeString(wyqs);
        dest.writeString(yjk);
    }
}

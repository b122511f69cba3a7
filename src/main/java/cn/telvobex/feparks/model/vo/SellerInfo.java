/*
 * Holds a merchant identifier and a device identifier and passes them between components as a
 * Parcelable, writing and reading comID before devID. isApproved requires both to be set.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.support.utils.StringUtils;

public class SellerInfo implements Parcelable {
    public static final Parcelable.Creator<SellerInfo> CREATOR = new Parcelable.Creator<SellerInfo>() {
        @Override
        public SellerInfo createFromParcel(Parcel source) {
            return new SellerInfo(source);
        }

        @Override
        public SellerInfo[] newArray(int size) {
            return new SellerInfo[size];
        }
    };

    private String comID;//	商户ID
    private String devID;//	设备ID

    public SellerInfo() {
    }

    /**
     * Reads comID before devID, matching the order writeToParcel writes them.
     */
    protected SellerInfo(Parcel in) {
        this.comID = in.readString();
        this.devID = in.readString();
    }

    public String getComID() {
        return comID;
    }

    public void setComID(String comID) {
        this.comID = comID;
    }

    public String getDevID() {
        return devID;
    }

    public void setDevID(String devID) {
        this.devID = devID;
    }

    /**
     * Both fields must pass StringUtils.isNotEmpty, so a merchant ID with no device ID, or the
     * reverse, gives false.
     */
    public boolean isApproved() {
        return StringUtils.isNotEmpty(comID) && StringUtils.isNotEmpty(devID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(comID);
        dest.writeString(devID);
    }
}

/*
 * Holds a park's code, name, id, group and logo, and carries them through Parcels. The constructor
 * and writeToParcel share one fixed field order. Only group, code and name have setters, so id and
 * logo change only when an instance is rebuilt from a Parcel.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ParkVO implements Parcelable {
    private String parkscode;
    private String parksname;
    private String id;
    private String group;
    private String logo;

    public ParkVO() {
    }

    /**
     * Reads the five strings in the order written below; a mismatch shifts every later field.
     */
    protected ParkVO(Parcel in) {
        parkscode = in.readString();
        parksname = in.readString();
        id = in.readString();
        group = in.readString();
        logo = in.readString();
    }

    public String getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getParksname() {
        return parksname;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setParksname(String parksname) {
        this.parksname = parksname;
    }

    /**
     * Rebuilds ParkVO from a Parcel. newArray only allocates an empty array of the requested size
     * for the framework to fill.
     */
    public static final Creator<ParkVO> CREATOR = new Creator<ParkVO>() {
        @Override
        public ParkVO createFromParcel(Parcel in) {
            return new ParkVO(in);
        }

        @Override
        public ParkVO[] newArray(int size) {
            return new ParkVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in field order, code then name, id, group and logo, matching the constructor.
        dest.writeString(parkscode);
        dest.writeString(parksname);
        dest.writeString(id);
        dest.writeString(group);
        dest.writeString(logo);
    }
}

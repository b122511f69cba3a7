/*
 * Holds a venue owner's details as seven strings: time type, name, summary, image, business time
 * text, proportion and address. It passes them between components through Parcels. The constructor
 * and writeToParcel must agree on field order.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ResOwnerVO implements Parcelable {
    private String time_type;
    private String venues_name;
    private String summary;
    private String venues_img;
    private String businessTimeDesc;
    /**
     * Kept as a string, so any numeric use requires parsing by the caller.
     */
    private String proportion;
    private String address;

    public ResOwnerVO() {
    }

    /**
     * Reads in field declaration order, from time_type through address, matching writeToParcel.
     */
    protected ResOwnerVO(Parcel in) {
        time_type = in.readString();
        venues_name = in.readString();
        summary = in.readString();
        venues_img = in.readString();
        businessTimeDesc = in.readString();
        proportion = in.readString();
        address = in.readString();
    }

    public String getAddress() {
        return address;
    }

    public String getBusinessTimeDesc() {
        return businessTimeDesc;
    }

    public String getProportion() {
        return proportion;
    }

    public String getSummary() {
        return summary;
    }

    public String getTime_type() {
        return time_type;
    }

    public String getVenues_img() {
        return venues_img;
    }

    public String getVenues_name() {
        return venues_name;
    }

    /**
     * Must remain public, static and named CREATOR for the framework to rebuild instances.
     */
    public static final Creator<ResOwnerVO> CREATOR = new Creator<ResOwnerVO>() {
        @Override
        public ResOwnerVO createFromParcel(Parcel in) {
            return new ResOwnerVO(in);
        }

        @Override
        public ResOwnerVO[] newArray(int size) {
            return new ResOwnerVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence written here is the format read back; changing one side alone shifts every
        // later value.
        dest.writeString(time_type);
        dest.writeString(venues_name);
        dest.writeString(summary);
        dest.writeString(venues_img);
        dest.writeString(businessTimeDesc);
        dest.writeString(proportion);
        dest.writeString(address);
    }
}

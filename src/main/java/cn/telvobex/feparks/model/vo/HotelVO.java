/*
 * A hotel listing of five strings, id, title, image, unit price and a short description, that can
 * be passed as a Parcelable between Android components; getters only.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class HotelVO implements Parcelable {
    private String id;
    private String title;
    private String home_img;
    private String unit_price;
    private String less_desc;

    public HotelVO() {
    }

    /**
     * Reads in the same order writeToParcel writes: id, title, home_img, unit_price, less_desc;
     * both sides must change together.
     */
    protected HotelVO(Parcel in) {
        id = in.readString();
        title = in.readString();
        home_img = in.readString();
        unit_price = in.readString();
        less_desc = in.readString();
    }

    public String getHome_img() {
        return home_img;
    }

    public String getId() {
        return id;
    }

    public String getLess_desc() {
        return less_desc;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit_price() {
        return unit_price;
    }

    /**
     * Android finds this by name to rebuild the object, so keep it public, static and named
     * CREATOR.
     */
    public static final Creator<HotelVO> CREATOR = new Creator<HotelVO>() {
        @Override
        public HotelVO createFromParcel(Parcel in) {
            return new HotelVO(in);
        }

        @Override
        public HotelVO[] newArray(int size) {
            return new HotelVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(home_img);
        dest.writeString(unit_price);
        dest.writeString(less_desc);
    }
}

/*
 * Describes a bookable resource with its price, owning venue and list of time slots, and turns the
 * price into a display string whose unit depends on the venue's time type. It is parcelled field
 * by field. The slot list is written as a typed list, so each slot goes through ResOrderVO's own
 * writeToParcel, and the venue is written as a nested Parcelable. scrollPosition lives only in
 * memory.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.support.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ResVO implements Parcelable {
    private String id;
    private String venues_id;
    private String res_name;
    private String res_type;
    private String unit_price;
    private ResOwnerVO venues;
    /**
     * Starts as an empty list, so getOfficetime returns non-null on a fresh instance.
     * setOfficetime and the Parcel constructor replace it with whatever they are given or read.
     */
    private List<ResOrderVO> officetime = new ArrayList<ResOrderVO>();

    /**
     * -1 means no position is recorded. It is not written to the Parcel, so a copy rebuilt from
     * one starts at -1 again.
     */
    private int scrollPosition = -1;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ResOrderVO> getOfficetime() {
        return officetime;
    }

    public void setOfficetime(List<ResOrderVO> officetime) {
        this.officetime = officetime;
    }

    /**
     * Returns the free label when unit_price is empty by StringUtils.isEmpty or equals exactly
     * "0". Otherwise the venue's time type picks the unit: "2" per half day, "3" per day, and any
     * other value, or no venue, per hour. Example: "50" with time type "3" gives "50 / 天", while
     * "0.00" does not equal "0" and gives "0.00 / 小时".
     */
    public String getPriceWithUnit() {
        if (StringUtils.isEmpty(unit_price) || "0".equals(unit_price))
            return "免费";
        else if (venues != null && "2".equals(venues.getTime_type()))
            return unit_price + " / 半天";
        else if (venues != null && "3".equals(venues.getTime_type()))
            return unit_price + " / 天";
        return unit_price + " / 小时";
    }

    public String getRes_name() {
        return res_name;
    }

    public void setRes_name(String res_name) {
        this.res_name = res_name;
    }

    public String getRes_type() {
        return res_type;
    }

    public void setRes_type(String res_type) {
        this.res_type = res_type;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public ResOwnerVO getVenues() {
        return venues;
    }

    public void setVenues(ResOwnerVO venues) {
        this.venues = venues;
    }

    public String getVenues_id() {
        return venues_id;
    }

    public void setVenues_id(String venues_id) {
        this.venues_id = venues_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.venues_id);
        dest.writeString(this.res_name);
        dest.writeString(this.res_type);
        dest.writeString(this.unit_price);
        dest.writeTypedList(officetime);
        dest.writeParcelable(this.venues, flags);
    }

    public static final Parcelable.Creator<ResVO> CREATOR = new Parcelable.Creator<ResVO>() {
        @Override
        public ResVO createFromParcel(Parcel source) {
            return new ResVO(source);
        }

        @Override
        public ResVO[] newArray(int size) {
            return new ResVO[size];
        }
    };

    public ResVO() {
    }

    protected ResVO(Parcel in) {
        this.id = in.readString();
        this.venues_id = in.readString();
        this.res_name = in.readString();
        this.res_type = in.readString();
        this.unit_price = in.readString();
        // The read order must match writeToParcel: the slot list comes after the five strings and
        // before the venue.
        this.officetime = in.createTypedArrayList(ResOrderVO.CREATOR);
        this.venues = in.readParcelable(ResOwnerVO.class.getClassLoader());
    }
}

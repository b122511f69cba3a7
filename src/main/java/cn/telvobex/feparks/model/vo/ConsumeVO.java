/*
 * Holds one spending record as seven strings, time, name, description and amount plus a month
 * title, body text and icon URL, and moves it between Android components as a Parcel.
 * writeToParcel writes the seven strings in a fixed order, and CREATOR passes the Parcel to the
 * protected constructor, which reads them back in that order.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsumeVO implements Parcelable, Cloneable {
    private String protime;
    private String proname;
    private String prodesc;
    private String propay;

    /**
     * monthTitle, bodyInfo and iconUrl are set independently of protime and the other record
     * fields; nothing here derives one from another.
     */
    private String monthTitle;
    private String bodyInfo;
    private String iconUrl;

    public ConsumeVO() {
    }

    /**
     * Read order must mirror writeToParcel; a Parcel has no field names, so swapping two reads
     * swaps their values.
     */
    protected ConsumeVO(Parcel in) {
        protime = in.readString();
        proname = in.readString();
        prodesc = in.readString();
        propay = in.readString();
        monthTitle = in.readString();
        bodyInfo = in.readString();
        iconUrl = in.readString();
    }

    public String getBodyInfo() {
        return bodyInfo;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMonthTitle() {
        return monthTitle;
    }

    public String getProdesc() {
        return prodesc;
    }

    public String getProname() {
        return proname;
    }

    public String getPropay() {
        return propay;
    }

    public String getProtime() {
        return protime;
    }

    public void setBodyInfo(String bodyInfo) {
        this.bodyInfo = bodyInfo;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMonthTitle(String monthTitle) {
        this.monthTitle = monthTitle;
    }

    public void setProdesc(String prodesc) {
        this.prodesc = prodesc;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }

    public void setPropay(String propay) {
        this.propay = propay;
    }

    public void setProtime(String protime) {
        this.protime = protime;
    }

    /*
     * -------------------------------------Parcelable implementation----------
     * -----------------------------------------------------------------
     */
    public static final Parcelable.Creator<ConsumeVO> CREATOR = new Parcelable.Creator<ConsumeVO>() {
        @Override
        public ConsumeVO createFromParcel(Parcel source) {
            return new ConsumeVO(source);
        }


        @Override
        public ConsumeVO[] newArray(int size) {
            return new ConsumeVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field added to the class needs a write here and a read at the same position in the
        // Parcel constructor.
        dest.writeString(protime);
        dest.writeString(proname);
        dest.writeString(prodesc);
        dest.writeString(propay);
        dest.writeString(monthTitle);
        dest.writeString(bodyInfo);
        dest.writeString(iconUrl);
    }
}

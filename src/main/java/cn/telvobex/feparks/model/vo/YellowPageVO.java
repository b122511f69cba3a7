/*
 * Holds a yellow-page entry's phone, name, logo and one further string, and carries them through
 * Parcels. Reading and writing share the order releaseTel, hname, logo, wnet. There are no
 * setters, so inside this class the fields are assigned only by the Parcel constructor.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class YellowPageVO implements Parcelable {
    private String releaseTel;
    private String hname;
    private String logo;
    private String wnet;

    public YellowPageVO() {
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them.
     */
    protected YellowPageVO(Parcel in) {
        releaseTel = in.readString();
        hname = in.readString();
        logo = in.readString();
        wnet = in.readString();
    }

    public String getHname() {
        return hname;
    }

    public String getLogo() {
        return logo;
    }

    public String getReleaseTel() {
        return releaseTel;
    }

    public String getWnet() {
        return wnet;
    }

    public static final Creator<YellowPageVO> CREATOR = new Creator<YellowPageVO>() {
        @Override
        public YellowPageVO createFromParcel(Parcel in) {
            return new YellowPageVO(in);
        }

        @Override
        public YellowPageVO[] newArray(int size) {
            return new YellowPageVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay aligned with the constructor.
        dest.writeString(releaseTel);
        dest.writeString(hname);
        dest.writeString(logo);
        dest.writeString(wnet);
    }
}

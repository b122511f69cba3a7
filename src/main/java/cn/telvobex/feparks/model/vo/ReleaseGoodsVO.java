/*
 * Holds a released goods entry, made of an image, status, release time, content, phone, contacts
 * and date, and moves it through Parcels. The Parcel constructor and writeToParcel depend on one
 * identical field order. The class has getters but no setters, so once an instance is built from a
 * Parcel its fields do not change.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ReleaseGoodsVO implements Parcelable {
    private String img;
    private String status;
    private String releaseTime;
    private String content;
    private String phone;
    private String contacts;
    private String date;

    public ReleaseGoodsVO() {
    }

    /**
     * Reads the seven strings in the order written below. Reading in any other order would put,
     * for example, the phone into contacts.
     */
    protected ReleaseGoodsVO(Parcel in) {
        img = in.readString();
        status = in.readString();
        releaseTime = in.readString();
        content = in.readString();
        phone = in.readString();
        contacts = in.readString();
        date = in.readString();
    }

    public String getContacts() {
        return contacts;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getImg() {
        return img;
    }

    public String getPhone() {
        return phone;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Found by the framework by its name. createFromParcel delegates to the protected constructor.
     */
    public static final Creator<ReleaseGoodsVO> CREATOR = new Creator<ReleaseGoodsVO>() {
        @Override
        public ReleaseGoodsVO createFromParcel(Parcel in) {
            return new ReleaseGoodsVO(in);
        }

        @Override
        public ReleaseGoodsVO[] newArray(int size) {
            return new ReleaseGoodsVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order for img, status, releaseTime, content, phone, contacts and date; keep it
        // matched to the constructor.
        dest.writeString(img);
        dest.writeString(status);
        dest.writeString(releaseTime);
        dest.writeString(content);
        dest.writeString(phone);
        dest.writeString(contacts);
        dest.writeString(date);
    }
}

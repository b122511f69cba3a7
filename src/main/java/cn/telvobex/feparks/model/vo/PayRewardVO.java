/*
 * Holds a payment reward: method, resource id, total fee, title and background picture. It is
 * nested inside PayMessageVO when that object is parcelled. Its own constructor and writeToParcel
 * use one shared field order.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class PayRewardVO implements Parcelable {
    private String method;
    private String resource_id;
    private String total_fee;
    private String title;
    private String background_picture;

    public PayRewardVO() {
    }

    /**
     * Reads the five strings in the exact order writeToParcel writes them.
     */
    protected PayRewardVO(Parcel in) {
        method = in.readString();
        resource_id = in.readString();
        total_fee = in.readString();
        title = in.readString();
        background_picture = in.readString();
    }

    public String getBackground_picture() {
        return background_picture;
    }

    public String getMethod() {
        return method;
    }

    public String getResource_id() {
        return resource_id;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    /**
     * Used when a PayMessageVO is unparcelled, as well as when a reward is sent on its own.
     */
    public static final Creator<PayRewardVO> CREATOR = new Creator<PayRewardVO>() {
        @Override
        public PayRewardVO createFromParcel(Parcel in) {
            return new PayRewardVO(in);
        }

        @Override
        public PayRewardVO[] newArray(int size) {
            return new PayRewardVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format the constructor reads back; both must change together.
        dest.writeString(method);
        dest.writeString(resource_id);
        dest.writeString(total_fee);
        dest.writeString(title);
        dest.writeString(background_picture);
    }
}

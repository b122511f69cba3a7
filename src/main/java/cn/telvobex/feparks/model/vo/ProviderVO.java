/*
 * Holds a provider's id, name, type name, comment count, image and rate as strings, and passes
 * them through Parcels. The constructor and writeToParcel share one field order. The rate and
 * count stay as strings, so callers must parse them before doing arithmetic.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ProviderVO implements Parcelable {
    private String id;
    private String name;
    private String typename;
    private String commentCount;
    private String img;
    private String rate;

    public ProviderVO() {
    }

    /**
     * Reads id, name, typename, commentCount, img and rate in that order; a null written on the
     * other side comes back as null.
     */
    protected ProviderVO(Parcel in) {
        id = in.readString();
        name = in.readString();
        typename = in.readString();
        commentCount = in.readString();
        img = in.readString();
        rate = in.readString();
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public String getTypename() {
        return typename;
    }

    /**
     * Framework entry point for rebuilding ProviderVO; newArray only sizes an empty array.
     */
    public static final Creator<ProviderVO> CREATOR = new Creator<ProviderVO>() {
        @Override
        public ProviderVO createFromParcel(Parcel in) {
            return new ProviderVO(in);
        }

        @Override
        public ProviderVO[] newArray(int size) {
            return new ProviderVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the constructor's read order.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(typename);
        dest.writeString(commentCount);
        dest.writeString(img);
        dest.writeString(rate);
    }
}

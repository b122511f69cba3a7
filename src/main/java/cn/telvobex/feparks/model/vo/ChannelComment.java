/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a round trip yields a new empty instance.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelComment implements Parcelable {

    public ChannelComment() {
    }

    protected ChannelComment(Parcel in) {
    }

    /**
     * Android finds this field by name when rebuilding the object, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<ChannelComment> CREATOR = new Creator<ChannelComment>() {
        @Override
        public ChannelComment createFromParcel(Parcel in) {
            return new ChannelComment(in);
        }

        @Override
        public ChannelComment[] newArray(int size) {
            return new ChannelComment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

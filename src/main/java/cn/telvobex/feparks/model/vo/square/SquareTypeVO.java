/*
 * Holds an entry's model_id, id, name, is_allow_topic and img as strings and moves it between
 * Android components as a Parcelable. Only getters are public, so among the shown methods only the
 * Parcel constructor fills the fields.
 */
package cn.telvobex.feparks.model.vo.square;

import android.os.Parcel;
import android.os.Parcelable;

public class SquareTypeVO implements Parcelable {
    private String model_id;
    private String id;
    private String name;
    private String is_allow_topic;
    private String img;

    public SquareTypeVO() {
    }

    /**
     * Reads in the order writeToParcel writes: model_id, id, name, is_allow_topic, img. A mismatch
     * would shift every later field.
     */
    protected SquareTypeVO(Parcel in) {
        model_id = in.readString();
        id = in.readString();
        name = in.readString();
        is_allow_topic = in.readString();
        img = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIs_allow_topic() {
        return is_allow_topic;
    }

    public String getModel_id() {
        return model_id;
    }

    public String getName() {
        return name;
    }

    public static final Creator<SquareTypeVO> CREATOR = new Creator<SquareTypeVO>() {
        @Override
        public SquareTypeVO createFromParcel(Parcel in) {
            return new SquareTypeVO(in);
        }

        @Override
        public SquareTypeVO[] newArray(int size) {
            return new SquareTypeVO[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(model_id);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(is_allow_topic);
        dest.writeString(img);
    }
}

/*
 * Holds a type entry's name, type and id, and moves it through Parcels. Name and id have setters;
 * type does not. The constructor and writeToParcel share the order name, type, id.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class TypeVO implements Parcelable {
    private String name;
    private String type;
    private String id;

    public TypeVO() {
    }

    /**
     * Reads name, type and id in that order; null strings survive the round trip as null.
     */
    protected TypeVO(Parcel in) {
        name = in.readString();
        type = in.readString();
        id = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static final Creator<TypeVO> CREATOR = new Creator<TypeVO>() {
        @Override
        public TypeVO createFromParcel(Parcel in) {
            return new TypeVO(in);
        }

        @Override
        public TypeVO[] newArray(int size) {
            return new TypeVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the constructor's read order exactly.
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(id);
    }
}

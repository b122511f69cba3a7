/*
 * A key and value string pair that can be sent between Android components as a Parcelable.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class FormReferenceVO implements Parcelable {
    private String value;
    private String key;

    public FormReferenceVO() {
    }

    /**
     * Reads value before key, matching writeToParcel; reversing either side alone would swap the
     * two strings on arrival.
     */
    protected FormReferenceVO(Parcel in) {
        value = in.readString();
        key = in.readString();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public static final Creator<FormReferenceVO> CREATOR = new Creator<FormReferenceVO>() {
        @Override
        public FormReferenceVO createFromParcel(Parcel in) {
            return new FormReferenceVO(in);
        }

        @Override
        public FormReferenceVO[] newArray(int size) {
            return new FormReferenceVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(key);
    }
}

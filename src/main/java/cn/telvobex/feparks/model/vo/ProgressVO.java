/*
 * Holds one progress record, made of a title, comment content and time, status, form id, key, id
 * and creation time, and carries it through Parcels. The Parcel constructor reads eight strings in
 * the same order writeToParcel writes them. That order is the only contract between the two sides.
 * There are no setters, so inside the class the fields are assigned only while unparcelling.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Handed to ProgressDetailActivity as a Parcelable intent extra.
 */
public class ProgressVO implements Parcelable {
    private String titleVal;
    private String cmtContent;
    private String status;
    private String formid;
    private String masterKey;
    private String cmttime;
    private String id;
    private String createtime;

    public ProgressVO() {
    }

    /**
     * Order here is titleVal, cmtContent, status, formid, masterKey, cmttime, id, then createtime.
     * writeToParcel must keep the same sequence.
     */
    protected ProgressVO(Parcel in) {
        titleVal = in.readString();
        cmtContent = in.readString();
        status = in.readString();
        formid = in.readString();
        masterKey = in.readString();
        cmttime = in.readString();
        id = in.readString();
        createtime = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR, because the framework finds it by that name when
     * reading the extra.
     */
    public static final Creator<ProgressVO> CREATOR = new Creator<ProgressVO>() {
        @Override
        public ProgressVO createFromParcel(Parcel in) {
            return new ProgressVO(in);
        }

        @Override
        public ProgressVO[] newArray(int size) {
            return new ProgressVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same sequence the constructor reads; an inserted field needs matching reads
        // and writes at the same position.
        dest.writeString(titleVal);
        dest.writeString(cmtContent);
        dest.writeString(status);
        dest.writeString(formid);
        dest.writeString(masterKey);
        dest.writeString(cmttime);
        dest.writeString(id);
        dest.writeString(createtime);
    }

    public String getCmtContent() {
        return cmtContent;
    }

    public String getCmttime() {
        return cmttime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getFormid() {
        return formid;
    }

    public String getId() {
        return id;
    }

    public String getMasterKey() {
        return masterKey;
    }

    public String getStatus() {
        return status;
    }

    public String getTitleVal() {
        return titleVal;
    }
}

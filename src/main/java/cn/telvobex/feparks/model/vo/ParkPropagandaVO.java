/*
 * Holds one park publicity item as nine strings, covering text, contacts, date, phone and details
 * of an attachment, and passes it between components as a Parcel. The constructor reads the fields
 * in the same order that writeToParcel writes them. That shared order is the only link between the
 * two methods, so a change to one needs the same change to the other. There are no setters, so
 * only unparcelling assigns the fields inside this class.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ParkPropagandaVO implements Parcelable {
    private String att;
    private String content;
    private String contacts;
    private String title;
    private String attFileName;
    /**
     * The size and count are kept as strings, so any arithmetic needs parsing by the caller.
     */
    private String attFileSize;
    private String attCount;
    private String date;
    private String phone;

    public ParkPropagandaVO() {
    }

    /**
     * Reads att, content, contacts, title, the three attachment fields, date and phone in
     * sequence. A null string written on the other side reads back as null.
     */
    protected ParkPropagandaVO(Parcel in) {
        att = in.readString();
        content = in.readString();
        contacts = in.readString();
        title = in.readString();
        attFileName = in.readString();
        attFileSize = in.readString();
        attCount = in.readString();
        date = in.readString();
        phone = in.readString();
    }

    public String getAtt() {
        return att;
    }

    public String getAttCount() {
        return attCount;
    }

    public String getAttFileName() {
        return attFileName;
    }

    public String getAttFileSize() {
        return attFileSize;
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

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Android looks this field up by name to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<ParkPropagandaVO> CREATOR = new Creator<ParkPropagandaVO>() {
        @Override
        public ParkPropagandaVO createFromParcel(Parcel in) {
            return new ParkPropagandaVO(in);
        }

        @Override
        public ParkPropagandaVO[] newArray(int size) {
            return new ParkPropagandaVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the constructor exactly; swapping two writes would silently swap
        // their values on the receiving side.
        dest.writeString(att);
        dest.writeString(content);
        dest.writeString(contacts);
        dest.writeString(title);
        dest.writeString(attFileName);
        dest.writeString(attFileSize);
        dest.writeString(attCount);
        dest.writeString(date);
        dest.writeString(phone);
    }
}

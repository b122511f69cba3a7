/*
 * Carries one office-hall service entry, made of a title, a flag, comment text, the comment's
 * author and two times, plus a map of history times, and passes it between Android components as a
 * Parcel. The protected Parcel constructor must read the fields in exactly the order writeToParcel
 * writes them. Any field that is added, removed or moved must change in both places, or later
 * values land in the wrong fields.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class OfficeHallServiceItemsVO implements Parcelable {
    /**
     * Keyed string pairs. The map travels through writeMap and readHashMap, so after a round trip
     * it comes back as a HashMap whatever Map type was stored.
     */
    private Map<String, String> historyTime;
    private String title;
    private String spflag;
    private String cmtContent;
    private String cmtPerson;
    private String cmttime;
    private String curtime;

    public OfficeHallServiceItemsVO() {
    }

    protected OfficeHallServiceItemsVO(Parcel in) {
        // Read first because writeToParcel writes the map first. The String class loader is enough
        // here, since only strings are expected inside. A map written as null reads back as null.
        historyTime = in.readHashMap(String.class.getClassLoader());
        title = in.readString();
        spflag = in.readString();
        cmtContent = in.readString();
        cmtPerson = in.readString();
        cmttime = in.readString();
        curtime = in.readString();
    }

    public String getCmtContent() {
        return cmtContent;
    }

    public String getCmtPerson() {
        return cmtPerson;
    }

    public String getCmttime() {
        return cmttime;
    }

    public String getCurtime() {
        return curtime;
    }

    public Map<String, String> getHistoryTime() {
        return historyTime;
    }

    public String getSpflag() {
        return spflag;
    }

    public String getTitle() {
        return title;
    }

    public static final Creator<OfficeHallServiceItemsVO> CREATOR = new Creator<OfficeHallServiceItemsVO>() {
        @Override
        public OfficeHallServiceItemsVO createFromParcel(Parcel in) {
            return new OfficeHallServiceItemsVO(in);
        }

        @Override
        public OfficeHallServiceItemsVO[] newArray(int size) {
            return new OfficeHallServiceItemsVO[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are held in the flattened data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The map stays first and the six strings follow in field order; this sequence is the wire
        // format the constructor depends on.
        dest.writeMap(historyTime);
        dest.writeString(title);
        dest.writeString(spflag);
        dest.writeString(cmtContent);
        dest.writeString(cmtPerson);
        dest.writeString(cmttime);
        dest.writeString(curtime);
    }
}

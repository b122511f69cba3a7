/*
 * Holds one entry of the user's reservation list and passes it between screens as a Parcelable. An
 * entry records who booked, the contact number, activity and booking times, an item type and
 * whether the booking is over. Its thirteen fields go into the Parcel in declaration order and are
 * read back in that same order. getStatus does not return the stored status. It derives a value
 * from ifover, while status only travels through the Parcel and setStatus.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class MyResVO implements Parcelable{

    /**
     * Status codes for comparison with getStatus. getStatus only ever yields DEFAULT_STATUS or
     * START_STATUS, never FINISH_STATUS.
     */
    public static  final byte DEFAULT_STATUS = 0;
    public static final byte START_STATUS = 1;
    public static final byte FINISH_STATUS = 2;

    private String id;
    private String title;//标题
    private String pre_book_person;//预约人
    private String tel;//预约人电话
    /**
     * start_time and end_time belong to the activity, while starttime and endtime belong to the
     * reservation. They are separate fields and all four are parcelled.
     */
    private String start_time;//活动开始时间
    private String end_time;//活动结束时间
    private String record_time;//预约时间
    private String type;//列表item类型
    private String booktime; //预约时间
    private String starttime;//预约开始时间
    private String endtime;//预约结束时间
    /**
     * A text flag rather than a boolean. In getStatus only the exact lowercase string "true"
     * counts.
     */
    private String ifover; //false:预约中   true: 预约结束
    /**
     * Written and read as a single byte. getStatus does not read it.
     */
    private byte status;

    public MyResVO() {
    }

    /**
     * Reads in the same order writeToParcel writes. status comes last and is read with readByte to
     * match writeByte.
     */
    protected MyResVO(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.pre_book_person = in.readString();
        this.tel = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.record_time = in.readString();
        this.type = in.readString();
        this.booktime = in.readString();
        this.starttime = in.readString();
        this.endtime = in.readString();
        this.ifover = in.readString();
        this.status = in.readByte();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.pre_book_person);
        dest.writeString(this.tel);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.record_time);
        dest.writeString(this.type);
        dest.writeString(this.booktime);
        dest.writeString(this.starttime);
        dest.writeString(this.endtime);
        dest.writeString(this.ifover);
        dest.writeByte(this.status);
    }

    public static final Parcelable.Creator<MyResVO> CREATOR = new Parcelable.Creator<MyResVO>() {
        @Override
        public MyResVO createFromParcel(Parcel source) {
            return new MyResVO(source);
        }

        @Override
        public MyResVO[] newArray(int size) {
            return new MyResVO[size];
        }
    };

    public String getBooktime() {
        return booktime;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getId() {
        return id;
    }

    public String getIfover() {
        return ifover;
    }

    public String getPre_book_person() {
        return pre_book_person;
    }

    public String getRecord_time() {
        return record_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStarttime() {
        return starttime;
    }

    /**
     * Maps ifover to a status code: "true" gives START_STATUS (1), while "false", "TRUE" or null
     * give DEFAULT_STATUS (0). Calling equals on the literal avoids a NullPointerException when
     * ifover is null.
     */
    public byte getStatus() {
        return "true".equals(ifover)?START_STATUS:DEFAULT_STATUS;
    }

    public String getTel() {
        return tel;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setBooktime(String booktime) {
        this.booktime = booktime;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfover(String ifover) {
        this.ifover = ifover;
    }

    public void setPre_book_person(String pre_book_person) {
        this.pre_book_person = pre_book_person;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    /**
     * Stores into status, which is parcelled but not consulted by getStatus.
     */
    public void setStatus(byte status) {
        this.status = status;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Records one visit appointment, with the visiting organisation, the visitor, the date, a status
 * code and a QR code string, and passes it between components as a Parcelable. getStatusStr turns
 * the status code into a display label.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class VisitingAppointmentVO implements Parcelable {
    private String id;
    private String visiting_unit; //来访单位
    private String visiting_person; //来访人员
    private String visiting_date; //来访日期
    private String status; // 状态 1 已受理 -> 2 已办结
    private String orcode; // 二维码

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVisiting_date() {
        return visiting_date;
    }

    public void setVisiting_date(String visiting_date) {
        this.visiting_date = visiting_date;
    }

    public String getVisiting_person() {
        return visiting_person;
    }

    public void setVisiting_person(String visiting_person) {
        this.visiting_person = visiting_person;
    }

    public String getVisiting_unit() {
        return visiting_unit;
    }

    public void setVisiting_unit(String visiting_unit) {
        this.visiting_unit = visiting_unit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Checks "1", "2" and "3" in turn, so "3" has its own label even though the field comment
     * lists only 1 and 2. Null, empty or any other code gets the fourth, default label, so "0" and
     * "4" read the same.
     */
    public String getStatusStr() {
        return "1".equals(status) ? "已受理" : "2".equals(status) ? "已办结":"3".equals(status)?"驳回":"未受理";
    }

    public String getOrcode() {
        return orcode;
    }

    public void setOrcode(String orcode) {
        this.orcode = orcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these six fields back in this order, so both sides must
        // change together.
        dest.writeString(this.id);
        dest.writeString(this.visiting_unit);
        dest.writeString(this.visiting_person);
        dest.writeString(this.visiting_date);
        dest.writeString(this.status);
        dest.writeString(this.orcode);
    }

    /**
     * Rebuilds each instance through the protected Parcel constructor; newArray only allocates an
     * empty array of the given size.
     */
    public static final Parcelable.Creator<VisitingAppointmentVO> CREATOR = new Parcelable.Creator<VisitingAppointmentVO>() {
        @Override
        public VisitingAppointmentVO createFromParcel(Parcel source) {
            return new VisitingAppointmentVO(source);
        }

        @Override
        public VisitingAppointmentVO[] newArray(int size) {
            return new VisitingAppointmentVO[size];
        }
    };

    /**
     * Leaves every field null, so getStatusStr returns its default label until status is set.
     */
    public VisitingAppointmentVO() {
    }

    protected VisitingAppointmentVO(Parcel in) {
        this.id = in.readString();
        this.visiting_unit = in.readString();
        this.visiting_person = in.readString();
        this.visiting_date = in.readString();
        this.status = in.readString();
        this.orcode = in.readString();
    }
}

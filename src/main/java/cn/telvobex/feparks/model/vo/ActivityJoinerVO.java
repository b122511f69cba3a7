/*
 * Carries one activity registrant's name, job, phone and note together with a UI selection flag,
 * and lets Android pass it between components as a Parcel. writeToParcel flattens the fields in a
 * fixed order, and CREATOR rebuilds an object by handing the Parcel to the protected constructor,
 * which reads them back in that same order.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityJoinerVO implements Parcelable{

    private String realName;// 报名人姓名
    private String job; // 单位职位
    private String phone; // 手机号
    private String descr; // 其他说明
    private boolean isSelected;// 是否选中

    public ActivityJoinerVO() {
    }

    /**
     * Reads must match writeToParcel field for field; a field added to one side only shifts every
     * later read into the wrong field.
     */
    protected ActivityJoinerVO(Parcel in) {
        realName = in.readString();
        job = in.readString();
        phone = in.readString();
        descr = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        isSelected = in.readByte() != 0;
    }


    public String getDescr() {
        return descr;
    }

    public String getJob() {
        return job;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public boolean isSelected() {
        return isSelected;
    }


    public void setDescr(String descr) {
        this.descr = descr;
    }

    /**
     * Same effect as setSelected; both write the one selection flag.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /*
     * -------------------------------------Parcelable implementation----------
	 * -----------------------------------------------------------------
	 */
    public static final Parcelable.Creator<ActivityJoinerVO> CREATOR = new Parcelable.Creator<ActivityJoinerVO>() {

        @Override
        public ActivityJoinerVO createFromParcel(Parcel source) {
            return new ActivityJoinerVO(source);
        }


        @Override
        public ActivityJoinerVO[] newArray(int size) {
            return new ActivityJoinerVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realName);
        dest.writeString(job);
        dest.writeString(phone);
        dest.writeString(descr);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}

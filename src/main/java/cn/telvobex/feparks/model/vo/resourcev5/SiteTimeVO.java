/*
 * Describes one bookable time slot as strings, plus a checked flag and a num value, and can travel
 * through a Parcel. compareTo sorts slots by parent name and then by start time, comparing both as
 * text. The Parcel constructor and writeToParcel must keep their eleven values in the same order.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import cn.telvobex.support.utils.StringUtils;

/**
 * 资源时间对象
 */

public class SiteTimeVO implements Parcelable, Comparable {

    private String parentId;//父分类id
    private String parentName;
    private String parentImage;
    private String name;
    private String startTime;
    private String endTime;
    private String price;//价格
    private String isEnable;
    private String pay_type;//是否可选择线上线下支付

    //扩展字段
    private boolean isCheck;
    private String num;

    public SiteTimeVO() {
    }

    // Orders by parent name first, then by start time
    @Override
    public int compareTo(@NonNull Object o) {
        // The raw Comparable signature lets any object be passed in, but this cast throws
        // ClassCastException for anything that is not a SiteTimeVO.
        SiteTimeVO vo = (SiteTimeVO) o;
        // Whenever StringUtils.equalsNonEmpty returns false for a pair, String.compareTo is called
        // on this object's value, which must then not be null. Comparison is character by
        // character, so "9:00" sorts after "10:00" because '9' comes after '1'.
        if (!StringUtils.equalsNonEmpty(getParentName(), vo.getParentName())
                && getParentName().compareTo(vo.getParentName()) != 0) {
            return getParentName().compareTo(vo.getParentName());
        }
        if (!StringUtils.equalsNonEmpty(getStartTime(), vo.getStartTime())) {
            return getStartTime().compareTo(vo.getStartTime());
        }
        // Returning 0 makes two slots equal for sorting even when their name, price or other
        // fields differ; equals is not overridden to match.
        return 0;
    }

    /**
     * Reads fields in the order writeToParcel writes them.
     */
    protected SiteTimeVO(Parcel in) {
        parentId = in.readString();
        parentName = in.readString();
        parentImage = in.readString();
        name = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        price = in.readString();
        isEnable = in.readString();
        pay_type = in.readString();
        // isCheck travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isCheck = in.readByte() != 0;
        num = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parentId);
        dest.writeString(parentName);
        dest.writeString(parentImage);
        dest.writeString(name);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(price);
        dest.writeString(isEnable);
        dest.writeString(pay_type);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(num);
    }

    /**
     * Android calls this to rebuild a slot from a Parcel or to create an array of slots.
     */
    public static final Creator<SiteTimeVO> CREATOR = new Creator<SiteTimeVO>() {
        @Override
        public SiteTimeVO createFromParcel(Parcel in) {
            return new SiteTimeVO(in);
        }

        @Override
        public SiteTimeVO[] newArray(int size) {
            return new SiteTimeVO[size];
        }
    };

    public String getEndTime() {
        return endTime;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPrice() {
        return price;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getParentImage() {
        return parentImage;
    }

    public void setParentImage(String parentImage) {
        this.parentImage = parentImage;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }
}

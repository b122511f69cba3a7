/*
 * Describes a payment as its actual fee, order id, merchant name and detail, with a nested
 * PayRewardVO, and passes it through Parcels. The nested reward is flattened inside the same
 * Parcel, after the four strings. The Parcel constructor and writeToParcel must keep the same
 * order.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class PayMessageVO implements Parcelable {
    /**
     * Amounts are strings here, so any comparison or sum has to parse them first.
     */
    private String actual_fee;
    private String order_id;
    private String mch_name;
    private String detail;
    private PayRewardVO rewardVO;

    public PayMessageVO() {
    }

    protected PayMessageVO(Parcel in) {
        actual_fee = in.readString();
        order_id = in.readString();
        mch_name = in.readString();
        detail = in.readString();
        // Reads the nested reward last, matching writeParcelable below. PayRewardVO's class loader
        // lets the framework resolve the class name that writeParcelable stored. A null reward
        // written out reads back as null.
        rewardVO = in.readParcelable(PayRewardVO.class.getClassLoader());
    }

    public String getActual_fee() {
        return actual_fee;
    }

    public PayRewardVO getRewardVO() {
        return rewardVO;
    }

    public void setActual_fee(String actual_fee) {
        this.actual_fee = actual_fee;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMch_name(String mch_name) {
        this.mch_name = mch_name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setRewardVO(PayRewardVO rewardVO) {
        this.rewardVO = rewardVO;
    }

    public static final Creator<PayMessageVO> CREATOR = new Creator<PayMessageVO>() {
        @Override
        public PayMessageVO createFromParcel(Parcel in) {
            return new PayMessageVO(in);
        }

        @Override
        public PayMessageVO[] newArray(int size) {
            return new PayMessageVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actual_fee);
        dest.writeString(order_id);
        dest.writeString(mch_name);
        dest.writeString(detail);
        // writeParcelable records the reward's class name before its fields, and flags passes
        // through unchanged to the nested write.
        dest.writeParcelable(rewardVO, flags);
    }
}

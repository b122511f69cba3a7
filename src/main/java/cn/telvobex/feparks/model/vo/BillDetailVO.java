/*
 * A six-field bill summary that can be passed between Android components as a Parcelable; fields
 * have getters only and are fixed once built.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class BillDetailVO implements Parcelable {
    private String type;
    private String znj;
    private String money;
    private String wyqs;
    private String yjxj;
    private String yjk;

    public BillDetailVO() {
    }

    /**
     * Order here must mirror writeToParcel: type, znj, money, wyqs, yjxj, yjk; a mismatch silently
     * shifts values between fields.
     */
    protected BillDetailVO(Parcel in) {
        type = in.readString();
        znj = in.readString();
        money = in.readString();
        wyqs = in.readString();
        yjxj = in.readString();
        yjk = in.readString();
    }

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    public String getWyqs() {
        return wyqs;
    }

    public String getYjk() {
        return yjk;
    }

    public String getYjxj() {
        return yjxj;
    }

    public String getZnj() {
        return znj;
    }

    public static final Creator<BillDetailVO> CREATOR = new Creator<BillDetailVO>() {
        @Override
        public BillDetailVO createFromParcel(Parcel in) {
            return new BillDetailVO(in);
        }

        @Override
        public BillDetailVO[] newArray(int size) {
            return new BillDetailVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field needs a write here and a read in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(znj);
        dest.writeString(money);
        dest.writeString(wyqs);
        dest.writeString(yjxj);
        dest.writeString(yjk);
    }
}

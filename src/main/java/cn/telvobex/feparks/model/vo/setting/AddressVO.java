/*
 * Holds an address entry (id, true_name, mob_phone, address, addr, is_default) and passes it
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel handle the
 * six fields in the same order, and CREATOR lets the system rebuild instances from a parcel.
 */
package cn.telvobex.feparks.model.vo.setting;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressVO implements Parcelable {
    private String address;
    private String true_name;
    private String mob_phone;
    private String addr;
    private String id;
    /**
     * Has a getter but no setter, so an AddressVO built through setters leaves it null; it still
     * travels through the parcel like the other fields.
     */
    private String is_default;

    public AddressVO() {
    }

    /**
     * Reads the six strings in exactly the order writeToParcel writes them. Swapping true_name and
     * mob_phone here, for example, would put the phone number in the name field on the receiving
     * side.
     */
    protected AddressVO(Parcel in) {
        address = in.readString();
        true_name = in.readString();
        mob_phone = in.readString();
        addr = in.readString();
        id = in.readString();
        is_default = in.readString();
    }

    public String getAddr() {
        return addr;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMob_phone(String mob_phone) {
        this.mob_phone = mob_phone;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public static final Creator<AddressVO> CREATOR = new Creator<AddressVO>() {
        @Override
        public AddressVO createFromParcel(Parcel in) {
            return new AddressVO(in);
        }

        @Override
        public AddressVO[] newArray(int size) {
            return new AddressVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(true_name);
        dest.writeString(mob_phone);
        dest.writeString(addr);
        dest.writeString(id);
        dest.writeString(is_default);
    }
}

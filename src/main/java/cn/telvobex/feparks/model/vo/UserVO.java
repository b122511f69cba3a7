/*
 * Stores a user account in a local ORMLite table named user, and also passes it between Android
 * components as a Parcelable. Each @DatabaseField member is a column, and the database generates
 * _id on insert. The record holds account details, a check-in park, a separate main park, a login
 * flag and business details. writeToParcel and the Parcel constructor handle the same twenty
 * fields in the same order, so any new field needs a matching column annotation, write and read at
 * the same position.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "user")
public class UserVO implements Parcelable {

    /**
     * User type codes are stored as strings in userType, so callers compare them with equals on
     * the text, not as numbers.
     */
    public static final String PERSONAL_USER = "0";
    public static final String BUSINESS_USER = "1";
    public static final String BUSINESS_SON_USER = "2";
    public static final String VISITOR = "3";
    public static final String BUSINESS_SON_USER_BUSINESS = "4";

    /**
     * The database generates this value when the row is inserted, so a new instance holds 0 until
     * ORMLite assigns an id. It is also parcelled, so a copy keeps the row id.
     */
    @DatabaseField(generatedId = true)
    private int _id;
    @DatabaseField
    private String userID;
    @DatabaseField
    private String userName;
    @DatabaseField
    private String password;
    @DatabaseField
    private String phone;
    @DatabaseField
    private String headerIcon;
    @DatabaseField
    private String nickName;
    @DatabaseField
    private String userType;
    /**
     * 签到园区相关属性
     */
    @DatabaseField
    private String parkId;
    @DatabaseField
    private String parkCode;
    @DatabaseField
    private String parkName;
    @DatabaseField
    private String parkLogo;
    /**
     * Stored as a boolean column and parcelled as one byte, 1 for true and 0 for false. Any
     * non-zero byte reads back as true.
     */
    @DatabaseField
    private boolean isLogin;

    /**
     * Assigns the same field as setLogin.
     */
    public void setIsLogin(boolean login) {
        isLogin = login;
    }

    /**
     * 主园区属性
     */
    @DatabaseField
    private String mainParkId;
    /**
     * The main park columns are separate from the parkId group, and no method here copies one set
     * into the other.
     */
    @DatabaseField
    private String mainParkCode;
    @DatabaseField
    private String mainParkName;
    @DatabaseField
    private String mainParkLogo;

    /*
     * 商家信息
     */
    @DatabaseField()
    private String enterprise_name; // 公司名称
    @DatabaseField
    private String true_name; // 用户真实姓名
    /**
     * Kept as a string, not a boolean, so callers compare its text value.
     */
    @DatabaseField
    private String is_admin; // 是否管理员

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    /**
     * Returns the database row id, not userID.
     */
    public int get_id() {
        return _id;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserType() {
        return userType;
    }

    public String getParkId() {
        return parkId;
    }

    public String getParkCode() {
        return parkCode;
    }

    public String getParkName() {
        return parkName;
    }

    public String getParkLogo() {
        return parkLogo;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public String getMainParkId() {
        return mainParkId;
    }

    public String getMainParkCode() {
        return mainParkCode;
    }

    public String getMainParkName() {
        return mainParkName;
    }

    public String getMainParkLogo() {
        return mainParkLogo;
    }


    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public void setParkLogo(String parkLogo) {
        this.parkLogo = parkLogo;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setMainParkId(String mainParkId) {
        this.mainParkId = mainParkId;
    }

    public void setMainParkCode(String mainParkCode) {
        this.mainParkCode = mainParkCode;
    }

    public void setMainParkName(String mainParkName) {
        this.mainParkName = mainParkName;
    }

    public void setMainParkLogo(String mainParkLogo) {
        this.mainParkLogo = mainParkLogo;
    }

    public void set_id(int _id) {
        this._id = _id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twenty values in the order the Parcel constructor reads them. _id is the only int
        // and comes first; isLogin is the only byte and sits between parkLogo and mainParkId.
        dest.writeInt(this._id);
        dest.writeString(this.userID);
        dest.writeString(this.userName);
        dest.writeString(this.password);
        dest.writeString(this.phone);
        dest.writeString(this.headerIcon);
        dest.writeString(this.nickName);
        dest.writeString(this.userType);
        dest.writeString(this.parkId);
        dest.writeString(this.parkCode);
        dest.writeString(this.parkName);
        dest.writeString(this.parkLogo);
        dest.writeByte(this.isLogin ? (byte) 1 : (byte) 0);
        dest.writeString(this.mainParkId);
        dest.writeString(this.mainParkCode);
        dest.writeString(this.mainParkName);
        dest.writeString(this.mainParkLogo);
        dest.writeString(this.enterprise_name);
        dest.writeString(this.true_name);
        dest.writeString(this.is_admin);
    }

    /**
     * Rebuilds each instance through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<UserVO> CREATOR = new Parcelable.Creator<UserVO>() {
        @Override
        public UserVO createFromParcel(Parcel source) {
            return new UserVO(source);
        }

        @Override
        public UserVO[] newArray(int size) {
            return new UserVO[size];
        }
    };

    /**
     * ORMLite needs this no-argument constructor to build objects from rows read out of the table.
     */
    public UserVO() {
    }

    /**
     * Any mismatch with writeToParcel's order shifts later values into the wrong fields. For
     * example, swapping userName and password would read each into the other.
     */
    protected UserVO(Parcel in) {
        this._id = in.readInt();
        this.userID = in.readString();
        this.userName = in.readString();
        this.password = in.readString();
        this.phone = in.readString();
        this.headerIcon = in.readString();
        this.nickName = in.readString();
        this.userType = in.readString();
        this.parkId = in.readString();
        this.parkCode = in.readString();
        this.parkName = in.readString();
        this.parkLogo = in.readString();
        this.isLogin = in.readByte() != 0;
        this.mainParkId = in.readString();
        this.mainParkCode = in.readString();
        this.mainParkName = in.readString();
        this.mainParkLogo = in.readString();
        this.enterprise_name = in.readString();
        this.true_name = in.readString();
        this.is_admin = in.readString();
    }
}

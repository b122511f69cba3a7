/*
 * Request holding the fields of a payment order for the relative path
 * "/mobile/generalpay/createPayOrder": amount, order number, pay type, business name, body, order
 * info, random string and signature. As a Parcelable it can pass between Android components. The
 * no-argument constructor fills url, a freshly made key and the app version code, and clears
 * isWithHttps. Callers then set the order fields one by one. writeToParcel and the parcel
 * constructor exchange exactly the eight order fields, in one fixed order.
 */
package cn.telvobex.feparks.model.protocol.pay;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.AppAccessor;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 统一支付订单
 */
public class CommonPayOrderRequest extends Request4RESTful implements Parcelable {
    private static String URL = "/mobile/generalpay/createPayOrder";
    private String openKey;
    private String body;
    private String sign;// 签名
    private String total_fee;// 金额
    private String business_name;// 业务名称
    private String nonce_str;// 随机数
    private String order_no;// 订单号
    private String pay_type;// 支付类型
    private String biz_info;// 订单信息
    private String versionCode;

    public CommonPayOrderRequest() {
        url = URL;
        openKey = OpenKeyUtils.encodeOpenKey();
        // Concatenating with the empty string turns whatever getVersionCode returns into its text
        // form; if it returns 42, the field holds "42".
        versionCode = "" + AppAccessor.getVersionCode();
        // Cleared for every instance, including those rebuilt from a parcel, because the parcel
        // constructor runs this() first.
        isWithHttps = false;
    }

    public String getBiz_info() {
        return biz_info;
    }

    public String getBody() {
        return body;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getSign() {
        return sign;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setBiz_info(String biz_info) {
        this.biz_info = biz_info;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * The pay screen receives the order through its arguments. Key and version code are made
     * anew by this(); the order fields come from the parcel in writeToParcel order.
     */
    protected CommonPayOrderRequest(Parcel in) {
        // Besides the key and version code, this() also resets url and isWithHttps, so a rebuilt
        // order ends up with the same url and flag as a new one.
        this();
        body = in.readString();
        sign = in.readString();
        total_fee = in.readString();
        business_name = in.readString();
        nonce_str = in.readString();
        order_no = in.readString();
        pay_type = in.readString();
        biz_info = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from a parcel; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<CommonPayOrderRequest> CREATOR = new Creator<CommonPayOrderRequest>() {
        @Override
        public CommonPayOrderRequest createFromParcel(Parcel in) {
            return new CommonPayOrderRequest(in);
        }

        @Override
        public CommonPayOrderRequest[] newArray(int size) {
            return new CommonPayOrderRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because only strings, and no file descriptors, are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must match the reads in the parcel constructor in both order and count, since
        // parcel strings are read by position. A field added in one place but not the other shifts
        // every later value.
        dest.writeString(body);
        dest.writeString(sign);
        dest.writeString(total_fee);
        dest.writeString(business_name);
        dest.writeString(nonce_str);
        dest.writeString(order_no);
        dest.writeString(pay_type);
        dest.writeString(biz_info);
    }
}

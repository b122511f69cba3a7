/*
 * Represents a point-mall order as strings plus a nested AddressVO, filled by PointGoodsVO.toOrder
 * or by its setters, and observable for data binding. It extends BaseObservable, yet among its
 * setters only setStatus raises a change notification. getFeeInfo and getTotal branch on
 * exchange_type using the PointGoodsVO pricing constants, and getTotal reads integral and
 * total_fee as whole-order totals. The object is Parcelable, writing twenty-two values in a fixed
 * order that the Parcel constructor must read back identically.
 */
package cn.telvobex.feparks.model.vo.pointmall;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.feparks.model.vo.setting.AddressVO;

public class PointMallOrderVO extends BaseObservable implements Parcelable {

    /**
     * Status codes stored and compared as strings; PointGoodsVO.toOrder starts every order it
     * builds at NO_PAY.
     */
    public final static String NO_PAY = "10";
    public final static String NO_DELIVERY = "20";
    public final static String NO_RECEIVE = "30";
    public final static String CONFIRM = "40";

    private String id;
    private String goods_num;
    private String orders_num;
    private String imgs;
    private String title;
    private String sumIntegral;
    private String needPrice;
    private String exchange_type;
    private String consum_type;
    /**
     * Whole-order values: when built by toOrder, integral is the points total and total_fee the
     * formatted price times quantity, while needPrice and sumIntegral stay per unit.
     */
    private String integral;
    private String total_fee;
    private String buy_count;
    private String status;
    private String create_time;
    private String ship_time;
    private String mark_desc;
    private String delivery_time;
    private String qrcode;
    private String leaveDesc;
    /**
     * AddressVO is itself Parcelable and travels nested inside this order's Parcel;
     * writeParcelable and readParcelable also carry a null address.
     */
    private AddressVO address_info;
    private String logistics_company;
    private String logistics_number;

    public AddressVO getAddress_info() {
        return address_info;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public String getConsum_type() {
        return consum_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    /**
     * Unit price label: sumIntegral plus the points suffix for POINT_ONLY, ¥ plus needPrice for
     * MONEY_ONLY, both parts otherwise, including null or unknown codes. needPrice is printed as
     * stored, which for orders from toOrder is already formatted.
     */
    public String getFeeInfo(){
        if (PointGoodsVO.POINT_ONLY.equals(getExchange_type())) {
            return getSumIntegral() + "积分";
        } else if (PointGoodsVO.MONEY_ONLY.equals(getExchange_type())){
            return "¥" + getNeedPrice();
        } else {
            return getSumIntegral() + "积分 + ¥" + getNeedPrice();
        }
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIntegral() {
        return integral;
    }

    public String getLeaveDesc() {
        return leaveDesc;
    }

    public String getLogistics_company() {
        return logistics_company;
    }

    public String getLogistics_number() {
        return logistics_number;
    }

    public String getMark_desc() {
        return mark_desc;
    }

    public String getNeedPrice() {
        return needPrice;
    }

    public String getOrders_num() {
        return orders_num;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getShip_time() {
        return ship_time;
    }

    public String getStatus() {
        return status;
    }

    public String getSumIntegral() {
        return sumIntegral;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Whole-order total label built from integral and total_fee rather than unit values. Codes
     * outside the three constants match no case and reach the final return, which gives the same
     * text as POINT_AND_MONEY; a null exchange_type throws NullPointerException from the string
     * switch. Example: POINT_ONLY with integral "300" yields the total prefix, 300 and the points
     * suffix.
     */
    public String getTotal(){
        switch (getExchange_type()) {
            case PointGoodsVO.POINT_ONLY:
                return "合计" + integral + "积分";
            case PointGoodsVO.POINT_AND_MONEY:
                return "合计" + integral + "积分 " + total_fee + "元";
            case PointGoodsVO.MONEY_ONLY:
                return "合计" + total_fee + "元";
        }
        return "合计" + integral + "积分 " + total_fee + "元";
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setAddress_info(AddressVO address_info) {
        this.address_info = address_info;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public void setConsum_type(String consum_type) {
        this.consum_type = consum_type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setLeaveDesc(String leaveDesc) {
        this.leaveDesc = leaveDesc;
    }

    public void setLogistics_company(String logistics_company) {
        this.logistics_company = logistics_company;
    }

    public void setLogistics_number(String logistics_number) {
        this.logistics_number = logistics_number;
    }

    public void setMark_desc(String mark_desc) {
        this.mark_desc = mark_desc;
    }

    public void setNeedPrice(String needPrice) {
        this.needPrice = needPrice;
    }

    public void setOrders_num(String orders_num) {
        this.orders_num = orders_num;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setShip_time(String ship_time) {
        this.ship_time = ship_time;
    }

    public void setStatus(String status) {
        // The only setter here that calls notifyPropertyChanged, so observers hear about status
        // changes while every other setter updates its field silently.
        this.status = status;
        notifyPropertyChanged(51);
    }

    public void setSumIntegral(String sumIntegral) {
        this.sumIntegral = sumIntegral;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is positional and must mirror the Parcel constructor; address_info sits
        // between leaveDesc and logistics_company, and flags are passed on to its own
        // writeToParcel.
        dest.writeString(this.id);
        dest.writeString(this.goods_num);
        dest.writeString(this.orders_num);
        dest.writeString(this.imgs);
        dest.writeString(this.title);
        dest.writeString(this.sumIntegral);
        dest.writeString(this.needPrice);
        dest.writeString(this.exchange_type);
        dest.writeString(this.consum_type);
        dest.writeString(this.integral);
        dest.writeString(this.total_fee);
        dest.writeString(this.buy_count);
        dest.writeString(this.status);
        dest.writeString(this.create_time);
        dest.writeString(this.ship_time);
        dest.writeString(this.mark_desc);
        dest.writeString(this.delivery_time);
        dest.writeString(this.qrcode);
        dest.writeString(this.leaveDesc);
        dest.writeParcelable(this.address_info, flags);
        dest.writeString(this.logistics_company);
        dest.writeString(this.logistics_number);
    }

    public PointMallOrderVO() {
    }

    protected PointMallOrderVO(Parcel in) {
        // Reads values in the sequence writeToParcel wrote them. address_info is read with
        // AddressVO's class loader so the nested object can be instantiated; a misaligned read
        // would shift every following string.
        this.id = in.readString();
        this.goods_num = in.readString();
        this.orders_num = in.readString();
        this.imgs = in.readString();
        this.title = in.readString();
        this.sumIntegral = in.readString();
        this.needPrice = in.readString();
        this.exchange_type = in.readString();
        this.consum_type = in.readString();
        this.integral = in.readString();
        this.total_fee = in.readString();
        this.buy_count = in.readString();
        this.status = in.readString();
        this.create_time = in.readString();
        this.ship_time = in.readString();
        this.mark_desc = in.readString();
        this.delivery_time = in.readString();
        this.qrcode = in.readString();
        this.leaveDesc = in.readString();
        this.address_info = in.readParcelable(AddressVO.class.getClassLoader());
        this.logistics_company = in.readString();
        this.logistics_number = in.readString();
    }

    /**
     * Lets Android rebuild orders from a Parcel and allocate typed arrays of them.
     */
    public static final Creator<PointMallOrderVO> CREATOR = new Creator<PointMallOrderVO>() {
        @Override
        public PointMallOrderVO createFromParcel(Parcel source) {
            return new PointMallOrderVO(source);
        }

        @Override
        public PointMallOrderVO[] newArray(int size) {
            return new PointMallOrderVO[size];
        }
    };
}

/*
 * Models one point-mall goods item whose attributes are all strings, and derives price labels and
 * orders from them. The exchange_type code selects the pricing mode through the three constants,
 * and the fee, total and order methods branch on it. toOrder multiplies per-unit points and price
 * by a quantity to fill a PointMallOrderVO. writeToParcel and the Parcel constructor copy all
 * thirteen fields in one fixed order.
 */
package cn.telvobex.feparks.model.vo.pointmall;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

public class PointGoodsVO extends Response implements Parcelable {

    private String id;
    private String title;
    private String sumPrice;
    private String sumIntegral;
    private String contentUrl;
    private String imgs;
    private String consum_type;
    private String exchange_type;
    private String needPrice;
    private String stock_num;
    private String goods_num;
    private String integral;
    private String leaveDesc;

    /**
     * String codes for exchange_type; the equals checks treat null or any other code like the
     * combined points-and-money mode.
     */
    public final static String MONEY_ONLY = "2";
    public final static String POINT_AND_MONEY = "1";
    public final static String POINT_ONLY = "0";

    public String getConsum_type() {
        return consum_type;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    /**
     * Unit price label: "0" gives sumIntegral plus the points suffix, "2" gives ¥ plus needPrice
     * run through formatAmountFromString, and anything else, including "1", shows both parts.
     * Calling equals on the constant keeps a null exchange_type from throwing.
     */
    public String getFeeInfo(){
        if (POINT_ONLY.equals(getExchange_type())) {
            return getSumIntegral() + "积分";
        } else if (MONEY_ONLY.equals(getExchange_type())){
            return "¥" + StringUtils.formatAmountFromString(getNeedPrice());
        } else {
            return getSumIntegral() + "积分 + ¥" + StringUtils.formatAmountFromString(getNeedPrice());
        }
    }
    /**
     * Same branching as getFeeInfo, but needPrice is appended exactly as stored, without
     * formatting.
     */
    public String getFeeInfo2(){
        if (POINT_ONLY.equals(getExchange_type())) {
            return getSumIntegral() + "积分";
        } else if (MONEY_ONLY.equals(getExchange_type())){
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

    public String getNeedPrice() {
        return needPrice;
    }

    public String getStock_num() {
        return stock_num;
    }

    public String getSumIntegral() {
        return sumIntegral;
    }

    public String getSumPrice() {
        return sumPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setConsum_type(String consum_type) {
        this.consum_type = consum_type;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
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

    public void setNeedPrice(String needPrice) {
        this.needPrice = needPrice;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public void setSumIntegral(String sumIntegral) {
        this.sumIntegral = sumIntegral;
    }

    public void setSumPrice(String sumPrice) {
        this.sumPrice = sumPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds an unpaid order for buyCount units. In the order, integral and total_fee hold
     * whole-order totals while needPrice and sumIntegral stay per unit; contentUrl, stock_num,
     * sumPrice and this item's integral are not copied.
     */
    public PointMallOrderVO toOrder(int buyCount){
        PointMallOrderVO vo = new PointMallOrderVO();
        vo.setImgs(getImgs());
        vo.setId(getId());
        vo.setBuy_count(buyCount + "");
        vo.setTitle(getTitle());
        vo.setSumIntegral(getSumIntegral());
        // Stored already formatted, so the order's getFeeInfo prints it without formatting again.
        vo.setNeedPrice(StringUtils.formatAmountFromString(getNeedPrice()));
        // Parsed unit price times buyCount, then formatted: a needPrice that parses to 150 with
        // buyCount 2 passes 300 to formatAmount.
        vo.setTotal_fee(StringUtils.formatAmount(StringUtils.parseIntOrZero(getNeedPrice()) * buyCount));
        vo.setGoods_num(getGoods_num());
        vo.setExchange_type(getExchange_type());
        vo.setConsum_type(getConsum_type());
        // Points total as text: sumIntegral "100" with buyCount 3 gives "300", which the order's
        // getTotal prints.
        vo.setIntegral((StringUtils.parseIntOrZero(getSumIntegral()) * buyCount) + "");
        vo.setLeaveDesc(getLeaveDesc());
        vo.setStatus(PointMallOrderVO.NO_PAY);
        return vo;
    }

    /**
     * Total label for totalCount units. default shares the POINT_AND_MONEY branch, so "1" and
     * unknown codes get points plus formatted price, and its break keeps them out of the
     * money-only case; a null exchange_type makes the string switch throw NullPointerException.
     * Example: POINT_ONLY, sumIntegral "50", totalCount 2 yields 100 points.
     */
    private String getTotalFee(int totalCount){
        String totalFee = "";
        switch (getExchange_type()) {
            case POINT_ONLY:
                totalFee = "合计" + (StringUtils.parseIntOrZero(getSumIntegral()) * totalCount) + "积分";
                break;
            case POINT_AND_MONEY:
            default:
                totalFee = "合计" + (StringUtils.parseIntOrZero(getSumIntegral()) * totalCount) + "积分 "
                        + StringUtils.formatAmount(StringUtils.parseIntOrZero(getNeedPrice()) * totalCount) + " 元";
                break;
            case MONEY_ONLY:
                // Money-only total appends the raw integer product, without the formatAmount used
                // in the combined branch.
                totalFee = "合计" + (StringUtils.parseIntOrZero(getNeedPrice()) * totalCount) + "元";
                break;
        }
        return totalFee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.goods_num);
        dest.writeString(this.imgs);
        dest.writeString(this.sumPrice);
        dest.writeString(this.sumIntegral);
        dest.writeString(this.needPrice);
        dest.writeString(this.exchange_type);
        dest.writeString(this.contentUrl);
        dest.writeString(this.stock_num);
        dest.writeString(this.consum_type);
        dest.writeString(this.integral);
        dest.writeString(this.leaveDesc);
    }

    public PointGoodsVO() {
    }

    /**
     * Reads in writeToParcel's order; a misaligned read would shift every later string into the
     * wrong field.
     */
    protected PointGoodsVO(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.goods_num = in.readString();
        this.imgs = in.readString();
        this.sumPrice = in.readString();
        this.sumIntegral = in.readString();
        this.needPrice = in.readString();
        this.exchange_type = in.readString();
        this.contentUrl = in.readString();
        this.stock_num = in.readString();
        this.consum_type = in.readString();
        this.integral = in.readString();
        this.leaveDesc = in.readString();
    }

    public static final Parcelable.Creator<PointGoodsVO> CREATOR = new Parcelable.Creator<PointGoodsVO>() {
        @Override
        public PointGoodsVO createFromParcel(Parcel source) {
            return new PointGoodsVO(source);
        }

        @Override
        public PointGoodsVO[] newArray(int size) {
            return new PointGoodsVO[size];
        }
    };
}

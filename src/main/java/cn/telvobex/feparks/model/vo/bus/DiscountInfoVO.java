/*
 * Plain holder for a discount tier: previous and end counts plus a discount price. All three are
 * strings that callers must parse before comparing or calculating.
 */
package cn.telvobex.feparks.model.vo.bus;

public class DiscountInfoVO {
    private String prev_count;
    private String end_count;
    private String discount_price;

    public String getDiscount_price() {
        return discount_price;
    }

    public String getEnd_count() {
        return end_count;
    }

    public String getPrev_count() {
        return prev_count;
    }
}

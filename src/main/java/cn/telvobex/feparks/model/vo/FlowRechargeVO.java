/*
 * A recharge record with mobile, desc, price and operator strings and a date string array.
 */
package cn.telvobex.feparks.model.vo;

public class FlowRechargeVO {
    private String mobile;
    private String desc;
    private String price;
    private String operator;
    private String[] date;

    /**
     * Returns the stored array itself, so a caller that changes an element changes this object
     * too.
     */
    public String[] getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperator() {
        return operator;
    }

    public String getPrice() {
        return price;
    }
}

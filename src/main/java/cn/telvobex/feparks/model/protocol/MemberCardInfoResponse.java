/*
 * Holds member-card details: balance, card number, maxPay and four status flags, all as Strings
 * with plain getters and setters.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

public class MemberCardInfoResponse extends Response {
    /**
     * Text, not a number: parse it before arithmetic, e.g. "12.50" to 12.5 with Double.parseDouble
     * or BigDecimal; it is null when unset.
     */
    private String balance; //余额
    private String cardNo;  //卡号
    /**
     * Flags hold whatever string was set; none has a default, so each getter returns null until
     * its setter runs.
     */
    private String isOpenPay; //是否开通支付功能
    private String isOpenWeixin;  //是否已绑定微信
    private String isOpenAlipay;  //是否已绑定支付宝
    private String isOpenCard; //是否激活会员卡
    /**
     * Also text; compare it with balance only after parsing both, since "9" sorts after "10" as a
     * string.
     */
    private String maxPay;

    public String getBalance() {
        return balance;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getIsOpenAlipay() {
        return isOpenAlipay;
    }

    public String getIsOpenCard() {
        return isOpenCard;
    }

    public String getIsOpenPay() {
        return isOpenPay;
    }

    public String getIsOpenWeixin() {
        return isOpenWeixin;
    }

    public String getMaxPay() {
        return maxPay;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setIsOpenAlipay(String isOpenAlipay) {
        this.isOpenAlipay = isOpenAlipay;
    }

    public void setIsOpenCard(String isOpenCard) {
        this.isOpenCard = isOpenCard;
    }

    public void setIsOpenPay(String isOpenPay) {
        this.isOpenPay = isOpenPay;
    }

    public void setIsOpenWeixin(String isOpenWeixin) {
        this.isOpenWeixin = isOpenWeixin;
    }

    public void setMaxPay(String maxPay) {
        this.maxPay = maxPay;
    }
}

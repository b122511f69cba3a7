/*
 * Three read-only strings, yjxj, money and wyqs, with getters and no setters.
 */
package cn.telvobex.feparks.model.vo;

public class BillDetailCountVO {
    private String yjxj;
    private String money;
    private String wyqs;

    public String getMoney() {
        return money;
    }

    public String getWyqs() {
        return wyqs;
    }

    public String getYjxj() {
        return yjxj;
    }
}

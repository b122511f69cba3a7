/*
 * Plain holder for six string fields of a contract record, id, asset number, company name, leased
 * area, end time and status, exposed through getters and setters with no conversion or checks.
 */
package cn.telvobex.feparks.model.vo;

public class ContractVO {
    private String ZWC00; // id
    private String ZWC02; // 资产编号
    private String ZWC06; // 公司名称
    /**
     * Area and end time stay strings, so callers parse them if they need numbers or dates.
     */
    private String ZWC08; // 承租面积
    private String ZWC23; // 结束时间
    private String ZWC27; // 合同状态

    public String getZWC00() {
        return ZWC00;
    }

    public String getZWC02() {
        return ZWC02;
    }

    public String getZWC06() {
        return ZWC06;
    }

    public String getZWC08() {
        return ZWC08;
    }

    public String getZWC23() {
        return ZWC23;
    }

    public String getZWC27() {
        return ZWC27;
    }

    public void setZWC00(String ZWC00) {
        this.ZWC00 = ZWC00;
    }

    public void setZWC02(String ZWC02) {
        this.ZWC02 = ZWC02;
    }

    public void setZWC06(String ZWC06) {
        this.ZWC06 = ZWC06;
    }

    public void setZWC08(String ZWC08) {
        this.ZWC08 = ZWC08;
    }

    public void setZWC23(String ZWC23) {
        this.ZWC23 = ZWC23;
    }

    public void setZWC27(String ZWC27) {
        this.ZWC27 = ZWC27;
    }
}

/*
 * Plain holder for a traffic item with spec, price, description and code, plus an integer status.
 * Only the status can be changed through this class.
 */
package cn.telvobex.feparks.model.vo;

public class PayTrafficVO {
    /**
     * Defaults to 0 when nothing sets it.
     */
    private int status;
    private String spec;
    private String price;
    private String desc;
    private String code;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getSpec() {
        return spec;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

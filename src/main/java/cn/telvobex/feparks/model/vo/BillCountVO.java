/*
 * Holds a single yjxj string, exposed through one getter.
 */
package cn.telvobex.feparks.model.vo;

public class BillCountVO {
    private String yjxj;

    public String getYjxj() {
        return yjxj;
    }
}

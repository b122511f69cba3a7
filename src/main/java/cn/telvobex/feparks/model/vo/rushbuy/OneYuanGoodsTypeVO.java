/*
 * Holds a single type string, read through its only getter.
 */
package cn.telvobex.feparks.model.vo.rushbuy;

public class OneYuanGoodsTypeVO {
    private String type;

    public String getType() {
        return type;
    }
}

/*
 * A name and description pair, both read-only strings.
 */
package cn.telvobex.feparks.model.vo;

public class ChatVO {
    private String desc;
    private String name;

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }
}

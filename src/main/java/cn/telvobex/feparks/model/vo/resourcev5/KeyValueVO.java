/*
 * Read-only name and value strings, with getters and no setters.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

public class KeyValueVO {
    private String value;
    private String name;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Wraps one String fixed at construction and returned by getValue.
 */
package cn.telvobex.feparks.model.holder;

public class StringHolder {
    private String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Wraps a single boolean fixed at construction and exposed through getValue.
 */
package cn.telvobex.feparks.model.holder;

public class BooleanHolder {
    private boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}

/*
 * Wraps one int set in the constructor and read by getValue.
 */
package cn.telvobex.feparks.model.holder;

public class IntHolder {
    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

/*
 * Pairs a fixed text with a flag that starts false and can be changed later through setFlag.
 */
package cn.telvobex.feparks.model.holder;

public class FlaggedTextHolder {
    private String text;
    private boolean flag = false;

    public FlaggedTextHolder(String text) {
        this.text = text;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getText() {
        return text;
    }
}

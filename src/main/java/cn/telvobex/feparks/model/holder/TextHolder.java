/*
 * Wraps a single String given at construction and read through getText.
 */
package cn.telvobex.feparks.model.holder;

public class TextHolder {
    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

/*
 * Holds two Strings, first and second, set together in the constructor and read separately by
 * their getters.
 */
package cn.telvobex.feparks.model.holder;

public class StringPairHolder {
    private String first;
    private String second;

    public StringPairHolder(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}

/*
 * Holds two strings, fd and d, each with a getter.
 */
package cn.telvobex.feparks.model.vo;

public class DayVO {
    private String fd;
    private String d;

    public String getD() {
        return d;
    }

    public String getFd() {
        return fd;
    }
}

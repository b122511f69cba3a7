/*
 * Holds five strings named zwcs02, zwcs03, zwcs05, zwcs10 and zwcs13, each with a getter and no
 * setter.
 */
package cn.telvobex.feparks.model.vo;

public class HouseVO {
    private String zwcs03;
    private String zwcs10;
    private String zwcs02;
    private String zwcs13;
    private String zwcs05;

    public String getZwcs02() {
        return zwcs02;
    }

    public String getZwcs03() {
        return zwcs03;
    }

    public String getZwcs05() {
        return zwcs05;
    }

    public String getZwcs10() {
        return zwcs10;
    }

    public String getZwcs13() {
        return zwcs13;
    }
}

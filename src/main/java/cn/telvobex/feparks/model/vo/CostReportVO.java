/*
 * One named value for a month, kept as three strings with getters and no setters.
 */
package cn.telvobex.feparks.model.vo;

public class CostReportVO {
    private String value;
    private String name;
    private String month;

    public String getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

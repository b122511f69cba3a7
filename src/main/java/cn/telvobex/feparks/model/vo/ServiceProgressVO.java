/*
 * Plain holder for a progress entry's title and time.
 */
package cn.telvobex.feparks.model.vo;

public class ServiceProgressVO {
    private String title;
    private String time;

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}

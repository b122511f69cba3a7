/*
 * Plain holder for a service guide's content URL, update time, content and title. All fields are
 * strings with getters only.
 */
package cn.telvobex.feparks.model.vo;

public class ServiceGuideVO {
    private String contenturl;
    private String updateTime;
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getContenturl() {
        return contenturl;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}

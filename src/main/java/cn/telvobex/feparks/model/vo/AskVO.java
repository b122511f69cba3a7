/*
 * One question entry of six String fields, among them its id, title, content, date and a reply
 * text; all have getters only and none is assigned inside the class.
 */
package cn.telvobex.feparks.model.vo;

public class AskVO {
    private String id;
    private String content;
    private String tip;
    private String title;
    private String replyContent;
    private String date;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }
}

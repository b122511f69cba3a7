/*
 * One reply entry with content, flag and date strings, each read-only since the class has no
 * setters.
 */
package cn.telvobex.feparks.model.vo;

public class AskReplyVO {
    private String content;
    private String flag;
    private String date;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getFlag() {
        return flag;
    }
}

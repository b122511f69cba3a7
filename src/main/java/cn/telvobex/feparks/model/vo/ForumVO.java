/*
 * A forum post's content and create_time strings, both read-only.
 */
package cn.telvobex.feparks.model.vo;

public class ForumVO {
    private String content;
    private String create_time;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}

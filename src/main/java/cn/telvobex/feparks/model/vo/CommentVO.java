/*
 * One comment record: its id, the posting user's id, name and image, the text and the comment
 * time, all Strings with getters only.
 */
package cn.telvobex.feparks.model.vo;

public class CommentVO {
    private String userid;
    private String id;
    private String content;
    private String username;
    private String img;
    private String commenttime;

    public String getCommenttime() {
        return commenttime;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }
}

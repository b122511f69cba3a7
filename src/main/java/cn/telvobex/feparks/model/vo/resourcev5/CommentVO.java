/*
 * Holds one comment record as seven plain strings with a getter and setter for each; nothing is
 * parsed, checked or defaulted, so any field may be null until its setter runs.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

public class CommentVO {
    private String bookRes;//被点评的资源

    /**
     * The time is kept exactly as given; no date format is applied or checked here.
     */
    private String commenttime;

    private String content;

    private String contentReply;//回复内容

    /**
     * The score is text, not a number, so code that sums or compares scores must parse it and cope
     * with null or non-numeric values.
     */
    private String score;

    private String userIco;//用户头像

    private String username;

    public String getBookRes() {
        return bookRes;
    }

    public String getCommenttime() {
        return commenttime;
    }

    public String getContent() {
        return content;
    }

    public String getContentReply() {
        return contentReply;
    }

    public String getScore() {
        return score;
    }

    public String getUserIco() {
        return userIco;
    }

    public String getUsername() {
        return username;
    }

    public void setBookRes(String bookRes) {
        this.bookRes = bookRes;
    }

    public void setCommenttime(String commenttime) {
        this.commenttime = commenttime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentReply(String contentReply) {
        this.contentReply = contentReply;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setUserIco(String userIco) {
        this.userIco = userIco;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

/*
 * Holds one reply: its id, content and createtime, a replyuserid and replyusername, a
 * commentusername, and a commentid. Every field has both a getter and a setter, so code can build
 * a reply locally and add it to a comment's non-null replyList.
 */
package cn.telvobex.feparks.model.vo.square;

public class TopicReplyVO {
    private String replyuserid;
    private String replyusername;
    private String commentusername;
    private String content;
    /**
     * Kept as a string; nothing here checks that it matches the id of the comment whose list holds
     * this reply.
     */
    private String commentid;
    private String id;
    private String createtime;

    public String getCommentid() {
        return commentid;
    }

    public String getCommentusername() {
        return commentusername;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getReplyuserid() {
        return replyuserid;
    }

    public String getReplyusername() {
        return replyusername;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setCommentusername(String commentusername) {
        this.commentusername = commentusername;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplyuserid(String replyuserid) {
        this.replyuserid = replyuserid;
    }

    public void setReplyusername(String replyusername) {
        this.replyusername = replyusername;
    }
}

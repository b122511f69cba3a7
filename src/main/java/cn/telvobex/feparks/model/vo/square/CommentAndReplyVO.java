/*
 * Wraps either a topic comment or a reply, and type tells which one applies.
 */
package cn.telvobex.feparks.model.vo.square;

public class CommentAndReplyVO {

    /**
     * The tags are 5 and 6. Nothing here checks that type matches whether com or rep is set, and
     * the no-argument constructor leaves type at 0, which matches neither tag.
     */
    public static final int COMMENT = 5;
    public static final int REPLY = 6;

    private TopicCommentVO com;
    private String id;
    private TopicReplyVO rep;
    private int type;
    private String userID;

    public CommentAndReplyVO() {
    }

    public CommentAndReplyVO(int type) {
        this.type = type;
    }

    public TopicCommentVO getCom() {
        return com;
    }

    public String getId() {
        return id;
    }

    public TopicReplyVO getRep() {
        return rep;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public void setCom(TopicCommentVO com) {
        this.com = com;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRep(TopicReplyVO rep) {
        this.rep = rep;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}

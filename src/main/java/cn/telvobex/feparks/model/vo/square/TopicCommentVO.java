/*
 * Holds one comment on a topic: its id, content, createtime, the userid, username and userimg, and
 * the replies as TopicReplyVO entries. Every scalar field has a setter, so code can build a
 * comment locally, but replyList has only a getter.
 */
package cn.telvobex.feparks.model.vo.square;

import java.util.List;

public class TopicCommentVO {
    private String userid;
    /**
     * Null until something outside the shown setters fills it, so callers check it before
     * iterating; getReplyList returns the list itself, not a copy.
     */
    private List<TopicReplyVO> replyList;
    private String id;
    private String username;
    private String content;
    private String userimg;
    private String createtime;

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public List<TopicReplyVO> getReplyList() {
        return replyList;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getUsername() {
        return username;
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

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

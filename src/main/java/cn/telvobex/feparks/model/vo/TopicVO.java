/*
 * Holds one topic's data as strings: counts, image, author details, creation time, name, ids and
 * the caller's praise flag. There are no setters, so nothing in the class assigns these fields.
 * The counts and the praise flag are strings that callers must parse before doing any arithmetic
 * or condition.
 */
package cn.telvobex.feparks.model.vo;

public class TopicVO {
    private String praiseCount;
    private String commentCount;
    private String imgurl;
    private String userimg;
    private String username;
    private String createtime;
    private String topicname;
    private String id;
    private String releaseuserid;
    private String viewcount;
    private String isPraise;

    public String getCommentCount() {
        return commentCount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getReleaseuserid() {
        return releaseuserid;
    }

    public String getTopicname() {
        return topicname;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getUsername() {
        return username;
    }

    public String getViewcount() {
        return viewcount;
    }
}

/*
 * Reply with one topic: its name and image, the releasing user's name, image and id, the creation
 * time, praise and comment counts, an isPraise flag and the list of praises.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.TopicPraiseVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class TopicDetailResponse extends Response {
    private List<TopicPraiseVO> topicPraiseList;
    /**
     * The counts and isPraise arrive as strings, so callers must parse or compare text. Each
     * getter returns null for a field the reply omits.
     */
    private String praiseCount;
    private String commentCount;
    private String userimg;
    private String username;
    private String createtime;
    private String topicname;
    private String releaseuserid;
    private String imgurl;
    private String isPraise;

    public String getCommentCount() {
        return commentCount;
    }

    public String getCreatetime() {
        return createtime;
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

    public List<TopicPraiseVO> getTopicPraiseList() {
        return topicPraiseList;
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
}

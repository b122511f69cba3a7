/*
 * Reply wrapper that adds a list of TopicCommentVO entries to the base Response; only a getter
 * exposes it.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.feparks.model.vo.square.TopicCommentVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class TopicCommentListResponse extends Response {
    private List<TopicCommentVO> topicCommentList;

    public List<TopicCommentVO> getTopicCommentList() {
        return topicCommentList;
    }
}

/*
 * Reply wrapper carrying a single TopicVO under topicDetail rather than a list.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.http.base.Response;

public class TopicDetailResponse extends Response {
    private TopicVO topicDetail;

    public TopicVO getTopicDetail() {
        return topicDetail;
    }
}

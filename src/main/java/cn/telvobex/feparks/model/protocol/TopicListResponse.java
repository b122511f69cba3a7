/*
 * Reply carrying a list of topics as TopicVO items, null when absent.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.TopicVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class TopicListResponse extends Response {
    private List<TopicVO> topicList;

    public List<TopicVO> getTopicList() {
        return topicList;
    }
}

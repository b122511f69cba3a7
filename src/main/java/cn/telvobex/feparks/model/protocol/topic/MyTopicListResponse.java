/*
 * Reply wrapper holding a list of TopicVO entries on top of the base Response, read through one
 * getter.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class MyTopicListResponse extends Response {
    private List<TopicVO> topicList;

    public List<TopicVO> getTopicList() {
        return topicList;
    }
}

/*
 * Reply carrying a list of news items, null when the reply held none.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class NewsListResponse extends Response {
    private List<NewsVO> newsList;

    public List<NewsVO> getNewsList() {
        return newsList;
    }
}

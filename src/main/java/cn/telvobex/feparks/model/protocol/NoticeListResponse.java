/*
 * Reply carrying notices, which reuse the NewsVO item type that news lists use.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class NoticeListResponse extends Response {
    private List<NewsVO> noticeList;

    public List<NewsVO> getNoticeList() {
        return noticeList;
    }
}

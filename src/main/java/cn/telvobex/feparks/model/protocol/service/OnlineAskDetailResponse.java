/*
 * Reply for one question: title, content and date strings plus its AskReplyVO replies, all
 * read-only on top of the base Response.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.AskReplyVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class OnlineAskDetailResponse extends Response {
    private List<AskReplyVO> onlineReplyList;
    private String content;
    private String title;
    /**
     * Kept apart from onlineReplyList, so it need not equal that list's size; it reads 0 when
     * never set.
     */
    private int replyCount;
    private String date;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public List<AskReplyVO> getOnlineReplyList() {
        return onlineReplyList;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getTitle() {
        return title;
    }
}

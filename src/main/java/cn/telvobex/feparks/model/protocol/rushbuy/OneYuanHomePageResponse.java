/*
 * Holds four OneYuanGoodsVO lists, topAdList, newWinningList, hotList and announcedList, plus the
 * strings buyingCount, winningCount and introduce_url.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class OneYuanHomePageResponse extends Response {
    /**
     * All four lists share one element type, so each caller must take the getter for the section
     * it means.
     */
    private List<OneYuanGoodsVO> topAdList;
    private List<OneYuanGoodsVO> newWinningList;
    private List<OneYuanGoodsVO> hotList;
    private List<OneYuanGoodsVO> announcedList;
    /**
     * buyingCount and winningCount are strings and need parsing before any arithmetic.
     */
    private String buyingCount;
    private String winningCount;
    private String introduce_url;

    public List<OneYuanGoodsVO> getAnnouncedList() {
        return announcedList;
    }

    public String getBuyingCount() {
        return buyingCount;
    }

    public List<OneYuanGoodsVO> getHotList() {
        return hotList;
    }

    public String getIntroduce_url() {
        return introduce_url;
    }

    public List<OneYuanGoodsVO> getNewWinningList() {
        return newWinningList;
    }

    public List<OneYuanGoodsVO> getTopAdList() {
        return topAdList;
    }

    public String getWinningCount() {
        return winningCount;
    }
}

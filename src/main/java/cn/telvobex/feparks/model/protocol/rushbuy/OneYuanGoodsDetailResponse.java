/*
 * Holds eighteen string fields for one item's detail, from title, imgs and contenturl to counts,
 * prices, lottery state, and a username with userimg.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Response;

public class OneYuanGoodsDetailResponse extends Response {
    private String periods;
    private String contenturl;
    private String lottery_status;
    private String title;
    /**
     * unitPrice and sumPrice are text, so any sum or comparison must parse them and allow for
     * null.
     */
    private String unitPrice;
    private String bfb;
    private String is_join;
    /**
     * Counts such as need_count, join_count and buycount are strings as well, so arithmetic on
     * them needs parsing, and dividing one by another needs a guard against zero.
     */
    private String need_count;
    /**
     * canBuy, is_join and lottery_status are string flags, compared as text rather than tested as
     * booleans.
     */
    private String canBuy;
    private String userimg;
    private String lottery_num;
    private String username;
    private String open_time;
    private String join_count;
    private String buycount;
    private String is_join_count;
    private String sumPrice;
    private String imgs;

    public String getBfb() {
        return bfb;
    }

    public String getBuycount() {
        return buycount;
    }

    public String getCanBuy() {
        return canBuy;
    }

    public String getContenturl() {
        return contenturl;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIs_join() {
        return is_join;
    }

    public String getIs_join_count() {
        return is_join_count;
    }

    public String getJoin_count() {
        return join_count;
    }

    public String getLottery_num() {
        return lottery_num;
    }

    public String getLottery_status() {
        return lottery_status;
    }

    public String getNeed_count() {
        return need_count;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getPeriods() {
        return periods;
    }

    public String getSumPrice() {
        return sumPrice;
    }

    public String getTitle() {
        return title;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getUsername() {
        return username;
    }
}

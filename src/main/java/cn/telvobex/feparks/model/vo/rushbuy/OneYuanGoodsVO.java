/*
 * Holds one goods entry: id, title, imgs, sumPrice, periods, need_count, is_join_count, bfb,
 * username, create_time and is_winning, all strings read through getters. Counts and prices stay
 * text, so a caller comparing is_join_count with need_count must parse both first.
 */
package cn.telvobex.feparks.model.vo.rushbuy;

public class OneYuanGoodsVO {
    private String id;
    private String imgs;
    private String bfb;
    private String title;
    private String sumPrice;
    private String username;
    private String is_join_count;
    private String need_count;
    private String periods;
    private String create_time;
    private String is_winning;

    public String getBfb() {
        return bfb;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIs_join_count() {
        return is_join_count;
    }

    public String getIs_winning() {
        return is_winning;
    }

    public String getNeed_count() {
        return need_count;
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

    public String getUsername() {
        return username;
    }

    /**
     * The only setter, so code can build an entry that carries just an id while every other field
     * stays null.
     */
    public void setId(String id) {
        this.id = id;
    }
}

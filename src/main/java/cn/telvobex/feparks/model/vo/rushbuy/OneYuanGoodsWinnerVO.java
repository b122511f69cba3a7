/*
 * Holds one winning record: id, wid, title, imgs, periods, username, userimg, is_join_count,
 * consum_type, cashDesc, has_exchange2, and the create_time, before_date and end_date strings. No
 * field has a setter and nothing is parsed here, so dates and counts reach callers as raw text.
 * Any ordering or arithmetic on them is left to the caller, including any check that before_date
 * precedes end_date.
 */
package cn.telvobex.feparks.model.vo.rushbuy;

public class OneYuanGoodsWinnerVO {
    private String consum_type;
    private String id;
    private String periods;
    private String has_exchange2;
    private String wid;
    private String cashDesc;
    private String title;
    private String end_date;
    private String before_date;
    private String imgs;
    private String create_time;
    private String userimg;
    private String username;
    private String is_join_count;

    public String getBefore_date() {
        return before_date;
    }

    public String getCashDesc() {
        return cashDesc;
    }

    public String getConsum_type() {
        return consum_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getHas_exchange2() {
        return has_exchange2;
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

    public String getPeriods() {
        return periods;
    }

    public String getTitle() {
        return title;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getUsername() {
        return username;
    }

    public String getWid() {
        return wid;
    }
}

/*
 * Read-only record of a userid, username, create_time and joinCount; the count is a string, so
 * callers parse it before adding or comparing.
 */
package cn.telvobex.feparks.model.vo.rushbuy;

public class OneYuanGoodsRecordVO {
    private String userid;
    private String create_time;
    private String joinCount;
    private String username;

    public String getCreate_time() {
        return create_time;
    }

    public String getJoinCount() {
        return joinCount;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }
}

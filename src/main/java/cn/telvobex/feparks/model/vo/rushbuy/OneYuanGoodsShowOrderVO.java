/*
 * Read-only post with username, userimg, comment_time, content and imgs. imgs is a single string,
 * and this class does not define how it holds more than one image.
 */
package cn.telvobex.feparks.model.vo.rushbuy;

public class OneYuanGoodsShowOrderVO {
    private String imgs;
    private String comment_time;
    private String content;
    private String userimg;
    private String username;

    public String getComment_time() {
        return comment_time;
    }

    public String getContent() {
        return content;
    }

    public String getImgs() {
        return imgs;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getUsername() {
        return username;
    }
}

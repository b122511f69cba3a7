/*
 * One post with an image, content and creation time, plus the posting user's id, image and name;
 * six strings with getters only.
 */
package cn.telvobex.feparks.model.vo;

public class LafVO {
    private String img;
    private String content;
    private String userid;
    private String userimg;
    private String username;
    private String createtime;

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getImg() {
        return img;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getUsername() {
        return username;
    }
}

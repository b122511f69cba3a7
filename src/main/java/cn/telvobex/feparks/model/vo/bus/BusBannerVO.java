/*
 * Plain holder for a banner's image, content URL and title.
 */
package cn.telvobex.feparks.model.vo.bus;

public class BusBannerVO {
    private String img;
    private String content_url;
    private String title;

    public String getContent_url() {
        return content_url;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Plain holder for an image and its link URL.
 */
package cn.telvobex.feparks.model.vo;

public class ShopImageVO {
    private String url;
    private String img;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Read-only menu entry pairing a name with an imgurl string.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

public class ResourceMenuVO {
    private String imgurl;
    private String name;

    public String getImgurl() {
        return imgurl;
    }

    public String getName() {
        return name;
    }
}

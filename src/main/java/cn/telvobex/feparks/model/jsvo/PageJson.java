/*
 * Holds only a url string, with a getter and no setter.
 */
package cn.telvobex.feparks.model.jsvo;

public class PageJson {
    private String url;

    public String getUrl() {
        return url;
    }
}

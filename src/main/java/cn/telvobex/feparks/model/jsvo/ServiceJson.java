/*
 * Holds an id and a url string, each with a getter and no setter.
 */
package cn.telvobex.feparks.model.jsvo;

public class ServiceJson {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}

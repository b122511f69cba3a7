/*
 * One document entry with id, name, url, size and upload time strings. Every field except
 * uploadtime has a setter, so code can build an entry locally, but uploadtime then stays null.
 */
package cn.telvobex.feparks.model.vo;

public class DocVO {
    private String id;
    private String name;
    private String url;
    private String attsize;
    private String uploadtime;

    public String getAttsize() {
        return attsize;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUploadtime() {
        return uploadtime;
    }

    public String getUrl() {
        return url;
    }

    public void setAttsize(String attsize) {
        this.attsize = attsize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

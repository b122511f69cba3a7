/*
 * Plain holder for a yellow-page category's type name, id and picture. Each field has both a
 * getter and a setter.
 */
package cn.telvobex.feparks.model.vo;

public class YellowPageTypeVO {
    private String typename;
    private String id;
    private String pic;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTypename() {
        return typename;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}

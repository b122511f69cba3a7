/*
 * Read-only pair of a title string and a type string.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

public class TypeVO {
    private String title;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}

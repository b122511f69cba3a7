/*
 * Holds only an id string, with a getter and no setter.
 */
package cn.telvobex.feparks.model.jsvo;

public class ActivityJson {
    private String id;

    public String getId() {
        return id;
    }
}

/*
 * Holds only an id string, with a getter and no setter.
 */
package cn.telvobex.feparks.model.jsvo;

public class TopicJson {
    private String id;

    public String getId() {
        return id;
    }
}

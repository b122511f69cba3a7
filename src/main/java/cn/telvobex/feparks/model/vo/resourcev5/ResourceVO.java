/*
 * Read-only resource summary: id, name, moduleID, describe and image. All are strings with getters
 * and no setters, so nothing in the class fills them.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

public class ResourceVO {
    private String id;
    private String name;
    private String moduleID;
    private String describe;
    private String image;

    public String getDescribe() {
        return describe;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getModuleID() {
        return moduleID;
    }

    public String getName() {
        return name;
    }
}

/*
 * Describes a room with id, name, price, description, images and parentid as strings, with getters
 * only.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

import java.util.List;

public class ApartmentVO {
    private String id;
    private String name;
    /**
     * Children of the same type, so rooms can nest to any depth; when unset it stays null, not an
     * empty list.
     */
    private List<ApartmentVO> subRooms;
    private String price;
    private String describe;
    private String parentid;
    private String images;

    public String getDescribe() {
        return describe;
    }

    public String getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getParentid() {
        return parentid;
    }

    public String getPrice() {
        return price;
    }

    public List<ApartmentVO> getSubRooms() {
        return subRooms;
    }
}

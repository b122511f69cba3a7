/*
 * Groups a list of ModuleVO entries under an item name. Both fields can be set, and the list is
 * stored and returned as the same reference, not a copy.
 */
package cn.telvobex.feparks.model.vo;

import java.util.List;

public class ServiceHallVO {
    private String itemname;
    private List<ModuleVO> childList;

    public List<ModuleVO> getChildList() {
        return childList;
    }

    public String getItemname() {
        return itemname;
    }

    public void setChildList(List<ModuleVO> childList) {
        this.childList = childList;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }
}

/*
 * Holds an area's id, name and area_parent_id, with a checked flag that starts false.
 * area_parent_id has a setter but no getter, and the flag is read through getChecked rather than
 * an isChecked method.
 */
package cn.telvobex.feparks.model.vo.rushbuy;

public class AreaVO {
    private boolean checked;
    private String area_name;
    private String id;
    private String area_parent_id;

    public String getArea_name() {
        return area_name;
    }

    public boolean getChecked() {
        return checked;
    }

    public String getId() {
        return id;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setArea_parent_id(String area_parent_id) {
        this.area_parent_id = area_parent_id;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(String id) {
        this.id = id;
    }
}

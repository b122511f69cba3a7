/*
 * Describes one row of a settings list: an icon given either as a Drawable or as a resource id, a
 * name, a divider style, and whether the row starts a section.
 */
package cn.telvobex.feparks.model.vo;

import android.graphics.drawable.Drawable;

public class SettingVO {
    /**
     * These are the values for dividerLineType. That field defaults to 0, which is NO_MARGIN_TYPE,
     * when it is never set.
     */
    public static final int NO_MARGIN_TYPE = 0;

    public static final int MARGIN_TYPE = 1;

    public static final int HIDDEN_TYPE = 2;

    /**
     * icon and iconId are independent fields, and setting one does not fill in the other.
     */
    private Drawable icon;
    private int iconId;
    private String name;
    private int dividerLineType;
    private boolean isSectionFirstItem;

    public int getDividerLineType() {
        return dividerLineType;
    }

    public void setDividerLineType(int dividerLineType) {
        this.dividerLineType = dividerLineType;
    }

    public boolean isSectionFirstItem() {
        return isSectionFirstItem;
    }

    public void setSectionFirstItem(boolean sectionFirstItem) {
        isSectionFirstItem = sectionFirstItem;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

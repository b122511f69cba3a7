/*
 * Renders one settings row from the SettingVO in the setting field. executeBindings sets the icon
 * and name, and shows the section layout only when sectionFirstItem is true. It picks a divider
 * from dividerLineType: topDivider for 1, bottomDivider for 0 and neither for any other value. Bit
 * 0x2, set by the constructor, forceRebind and invalidateAll, triggers a full refresh, and bit 0x1
 * triggers the same refresh. setVariable returns false for every id.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.SettingVO;

public class SettingItemBinding extends ViewDataBinding{
    @SuppressWarnings("unused")
    private static final IncludedLayouts sIncludes = null;
    /**
     * dot_view, second_title and arrow are found by id into slots 6 to 8; slots 0 to 5 come from
     * layout tags.
     */
    private static final SparseIntArray sViewsWithIds;    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telvobex.feparks.R.id.dot_view , 6);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.second_title , 7);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.arrow , 8);
    }
    private long dirtyFlags = -1L;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final View dotView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    private final LinearLayout itemLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final LinearLayout sectionLayout;
    /**
     * This is the view with id second_title, found by id and not written by executeBindings.
     */
    @NonNull
    public final TextView sectionTitleText;
    @NonNull
    private final View topDivider;
    @NonNull
    private final View bottomDivider;
    @Nullable
    private SettingVO setting;
    public SettingItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent , root , 0 );
        // Nine slots: six tagged views and three found by id.
        Object[] Bobj = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.arrowImage = (ImageView)Bobj[8];
        this.dotView = (View)Bobj[6];
        this.iconImage = (ImageView)Bobj[2];
        this.iconImage.setTag(null);
        this.itemLayout = (LinearLayout)Bobj[0];
        this.itemLayout.setTag(null);
        this.nameText = (TextView)Bobj[3];
        this.nameText.setTag(null);
        this.sectionLayout = (LinearLayout)Bobj[1];
        this.sectionLayout.setTag(null);
        this.sectionTitleText = (TextView)Bobj[7];
        // Slot 4 is the top divider and slot 5 the bottom one; executeBindings sets each one's
        // visibility from dividerLineType.
        this.topDivider = (View) Bobj[4];
        this.topDivider.setTag(null);
        this.bottomDivider = (View) Bobj[5];
        this.bottomDivider.setTag(null);
        setRootTag(root);
        forceRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a SettingVO do not refresh the
        // row by themselves.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an invalidation that runs meanwhile is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.graphics.drawable.Drawable androidDatabindingSettingIconORInt0DrawableNullable;
        java.lang.String androidDatabindingSettingNameORInt0Nullable;
        cn.telvobex.feparks.model.vo.SettingVO androidDatabindingSettingNullable;
        // These defaults apply when setting is null: line type 0 shows the bottom divider, and
        // false hides the section layout and top divider.
        int androidDatabindingSettingDividerLineTypeORInt0 = 0;
        boolean androidDatabindingSettingSectionFirstItemORInt0 = false;
        int BooleanSectionFirstItemTopDividerVisibleBottomDividerVisibleORInt1;
        int BooleanTopDividerVisibleBottomDividerVisibleORInt0;
        int BooleanBottomDividerVisibleORInt0;
        androidDatabindingSettingNullable = this.setting;
        // Either bit re-reads every property and recomputes all three visibilities.
        if ((dirtyFlags & 0x3L) != 0) {
            if (androidDatabindingSettingNullable != null) {
                // read setting.dividerLineType
                androidDatabindingSettingDividerLineTypeORInt0 = androidDatabindingSettingNullable.getDividerLineType();
                // read setting.name
                androidDatabindingSettingNameORInt0Nullable = androidDatabindingSettingNullable.getName();
                // read setting.icon
                androidDatabindingSettingIconORInt0DrawableNullable = androidDatabindingSettingNullable.getIcon();
                // read setting.sectionFirstItem
                androidDatabindingSettingSectionFirstItemORInt0 = androidDatabindingSettingNullable.isSectionFirstItem();
            }
            else {
                androidDatabindingSettingNameORInt0Nullable = null;
                androidDatabindingSettingIconORInt0DrawableNullable = null;
            }
            // read setting.dividerLineType == 1 ? true : false
            boolean obj = androidDatabindingSettingDividerLineTypeORInt0 == 1;
            // read setting.sectionFirstItem ? View.VISIBLE : View.GONE
            int obj0 = androidDatabindingSettingSectionFirstItemORInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            // read setting.dividerLineType == 0 ? true : false
            boolean obj1 = androidDatabindingSettingDividerLineTypeORInt0 == 0;
            // The bits ORed in here and below mark the chosen branches only in the local copy; the
            // view updates test just the 0x3 mask.
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidDatabindingSettingSectionFirstItemORInt0) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (obj) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (obj1) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read setting.dividerLineType == 1 ? true : false ? View.VISIBLE : View.GONE
            int setLineTypeTopDividerVisibleORInt0 = obj ? android.view.View.VISIBLE : android.view.View.GONE;
            // Example: dividerLineType 1 with sectionFirstItem true gives sectionLayout VISIBLE,
            // topDivider VISIBLE and bottomDivider GONE; dividerLineType 2 hides both dividers.
            BooleanSectionFirstItemTopDividerVisibleBottomDividerVisibleORInt1 = obj0;
            BooleanTopDividerVisibleBottomDividerVisibleORInt0 = setLineTypeTopDividerVisibleORInt0;
            // read setting.dividerLineType == 0 ? true : false ? View.VISIBLE : View.GONE
            BooleanBottomDividerVisibleORInt0 = obj1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            // These values only satisfy definite assignment; the updates below run under the same
            // 0x3 test, so they never reach a view.
            androidDatabindingSettingNameORInt0Nullable = null;
            androidDatabindingSettingIconORInt0DrawableNullable = null;
            BooleanTopDividerVisibleBottomDividerVisibleORInt0 = 0;
            BooleanBottomDividerVisibleORInt0 = 0;
            BooleanSectionFirstItemTopDividerVisibleBottomDividerVisibleORInt1 = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, androidDatabindingSettingIconORInt0DrawableNullable);
            // sectionLayout follows sectionFirstItem alone; the icon and name are set for every
            // row.
            this.sectionLayout.setVisibility(BooleanSectionFirstItemTopDividerVisibleBottomDividerVisibleORInt1);
            this.topDivider.setVisibility(BooleanTopDividerVisibleBottomDividerVisibleORInt0);
            this.bottomDivider.setVisibility(BooleanBottomDividerVisibleORInt0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, androidDatabindingSettingNameORInt0Nullable);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the mask under the lock that executeBindings and the invalidation methods
            // share.
            return dirtyFlags != 0;
        }
    }
    public void forceRebind() {
        // Replaces the mask with the full-refresh bit and schedules a pass.
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; no variable can be set through this method.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Same effect as forceRebind.
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

/*
 * Binds a settings row that has an optional section header and top or bottom divider lines to a
 * SettingVO. setSetting stores the VO in the base-class field and sets bit 0x1, invalidateAll sets
 * bit 0x2, and each requests a rebind. executeBindings reads the icon, name, divider type and
 * section-first flag, turns them into visibilities, and writes the header, icon, both dividers and
 * title. secondTitleText is handed to the base class but not written here.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.SettingVO;

public class SettingItemDividedBinding extends SettingItemBaseBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the second title is looked up by id, in slot 6; slots 0 to 5 are the root and the
        // views written by executeBindings.
        viewsWithIds.put(R.id.second_title, 6);
    }
    
    @NonNull private final LinearLayout rootLayout;
    @NonNull private final LinearLayout sectionHeader;
    @NonNull private final ImageView iconView;
    @NonNull private final View topDivider;
    @NonNull private final View bottomDivider;

    private long dirtyFlags = -1;
    
    public SettingItemDividedBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to exist before the super call, so it is built here and passed to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private SettingItemDividedBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes titleText and slot 6 becomes secondTitleText, in the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionHeader = (LinearLayout) bindings[1];
        this.sectionHeader.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.topDivider = (View) bindings[4];
        this.topDivider.setTag(null);
        this.bottomDivider = (View) bindings[5];
        this.bottomDivider.setTag(null);
        // titleText is assigned by the base constructor, so its tag can only be cleared after
        // super returns.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSetting(@Nullable SettingVO setting) {
        this.setting = setting;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts for the setting.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int sectionHeaderVisibility = 0;
        boolean isSectionFirstItem = false;
        int dividerLineType = 0;
        boolean dividerLineTypeTop = false;
        String settingName = null;
        boolean dividerLineTypeBottom = false;
        int topDividerVisibility = 0;
        int bottomDividerVisibility = 0;
        Drawable settingIcon = null;
        SettingVO setting = this.setting;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null setting leaves divider type 0 and isSectionFirstItem false.
            if (setting != null) {
                settingIcon = setting.getIcon();
                settingName = setting.getName();
                dividerLineType = setting.getDividerLineType();
                isSectionFirstItem = setting.isSectionFirstItem();
            }

        if((dirtyFlags & 0x3L) != 0) {
            if(isSectionFirstItem) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }

            // Type 1 shows only the top divider and type 0 only the bottom one; any other value
            // hides both, so at most one divider is visible. Example: a null setting gives type 0,
            // so the bottom divider is visible, the header is gone, and icon and title are null.
            dividerLineTypeTop = dividerLineType == 1;
            dividerLineTypeBottom = dividerLineType == 0;

            // The header is shown only on the first item of a section.
            sectionHeaderVisibility = isSectionFirstItem ? android.view.View.VISIBLE : android.view.View.GONE;
        if((dirtyFlags & 0x3L) != 0) {
            if(dividerLineTypeTop) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }if((dirtyFlags & 0x3L) != 0) {
            if(dividerLineTypeBottom) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }

            topDividerVisibility = dividerLineTypeTop ? android.view.View.VISIBLE : android.view.View.GONE;

            bottomDividerVisibility = dividerLineTypeBottom ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.sectionHeader.setVisibility(sectionHeaderVisibility);
            // A null drawable clears any icon left from an earlier bind.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, settingIcon);
            this.topDivider.setVisibility(topDividerVisibility);
            this.bottomDivider.setVisibility(bottomDividerVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, settingName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            // Only id 57 is handled; a value that is not a SettingVO makes the cast throw.
            setSetting((SettingVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

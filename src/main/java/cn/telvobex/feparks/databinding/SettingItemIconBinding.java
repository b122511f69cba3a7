/*
 * Binds a settings row with an optional section header, an icon and a title to a SettingVO,
 * without divider lines. setSetting stores the VO in the base-class field and sets bit 0x1,
 * invalidateAll sets bit 0x2, and each requests a rebind. executeBindings snapshots and clears the
 * bits, then writes the header visibility, the icon and the title when either bit is set.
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

public class SettingItemIconBinding extends SettingItemBaseBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the second title is looked up by id, in slot 4; slots 0 to 3 are the root, header,
        // icon and title.
        viewsWithIds.put(R.id.second_title, 4);
    }
    
    @NonNull private final LinearLayout rootLayout;
    @NonNull private final LinearLayout sectionHeader;
    @NonNull private final ImageView iconView;

    private long dirtyFlags = -1;
    
    public SettingItemIconBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the five-slot array before the super call can run, then passes it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private SettingItemIconBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes titleText and slot 4 becomes secondTitleText.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionHeader = (LinearLayout) bindings[1];
        this.sectionHeader.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        // Cleared after super returns, because the base constructor assigns titleText.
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
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reset together with the read, so a setSetting made during the bind triggers another
            // pass.
            this.dirtyFlags = 0;
        }
        Drawable settingIcon = null;
        boolean isSectionFirstItem = false;
        String settingName = null;
        SettingVO setting = this.setting;
        int sectionHeaderVisiblity = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null setting hides the header and clears both icon and title.
            if (setting != null) {
                settingIcon = setting.getIcon();
                settingName = setting.getName();
                isSectionFirstItem = setting.isSectionFirstItem();
            }

        if((dirtyFlags & 0x3L) != 0) {
            if(isSectionFirstItem) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }

            // The header is VISIBLE only for a section's first item and GONE otherwise, which also
            // drops it from the layout.
            sectionHeaderVisiblity = isSectionFirstItem ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.sectionHeader.setVisibility(sectionHeaderVisiblity);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, settingIcon);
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
            // 2 falls inside the 0x3 mask, so all three views are rewritten on the next bind.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            // Only id 57 is handled; any other id returns false, and a value that is not a
            // SettingVO makes the cast throw.
            setSetting((SettingVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

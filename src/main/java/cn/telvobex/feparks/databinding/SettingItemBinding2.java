/*
 * Binds one SettingVO to a settings row: an icon, a name text, a section layout and top and bottom
 * divider views. setSetting stores the value, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2; executeBindings later reads the setting once and, when either bit is
 * set, applies visibility, image and text together. The SettingBinding base class holds the
 * setting field and receives the views from slots 6, 3 and 7 of the mapped array, and this
 * subclass keeps the remaining views privately.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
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

public class SettingItemBinding2 extends SettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 6 and 7 are found by id; slots 0 to 5 are the bound views located through their
        // layout tags, which the constructor then clears.
        sViewsWithIds.put(R.id.dot_view, 6);
        sViewsWithIds.put(R.id.second_title, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout sectionLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final View topDividerView;
    @NonNull
    private final View bottomDividerView;

    public SettingItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built before the private constructor runs so that three of its views can be
        // handed to the super constructor, which must be the first call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matters: the base constructor receives the view in slot 6, the TextView
        // in slot 3 and the TextView in slot 7.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionLayout = (LinearLayout) bindings[1];
        this.sectionLayout.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.topDividerView = (View) bindings[4];
        this.topDividerView.setTag(null);
        this.bottomDividerView = (View) bindings[5];
        this.bottomDividerView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so a row that never receives a setting still shows the
        // null-case defaults traced in executeBindings.
        invalidateAll();
    }

    /**
     * Declared after the constructors but initialised right after the super call, before their
     * bodies, so invalidateAll overwrites this -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping earlier bits; 0x2 alone still passes the 0x3 test
            // in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSetting(@Nullable SettingVO setting) {
        // The setting field is inherited from SettingBinding; null is accepted and produces the
        // defaults traced in executeBindings.
        this.setting = setting;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 57 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable settingIcon = null;
        boolean dividerLineViewTopSettingDividerLineTypeInt1 = false;
        boolean dividerLineViewBottomSettingDividerLineTypeInt0 = false;
        java.lang.String settingName = null;
        int settingDividerLineType = 0;
        // Reading the field once keeps the whole pass on one value even if setSetting replaces it
        // during the pass.
        SettingVO setting = this.setting;
        boolean settingSectionFirstItem = false;
        int sectionLayoutSettingSectionFirstItem0Int8Int0 = 0;
        int topDividerViewVisibility = 0;
        int bottomDividerViewVisibility = 0;

        // 0x3 joins bit 0x1 from setSetting and bit 0x2 from invalidateAll; with neither set, the
        // views are left unchanged.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null setting every local keeps its default: no icon, no name, divider type
                // 0 and not a section's first item, which gives a hidden section layout, a hidden
                // top divider and a visible bottom divider.
                if (setting != null) {
                    // read setting.icon
                    settingIcon = setting.getIcon();
                    // read setting.name
                    settingName = setting.getName();
                    // read setting.dividerLineType
                    settingDividerLineType = setting.getDividerLineType();
                    // read setting.sectionFirstItem
                    settingSectionFirstItem = setting.isSectionFirstItem();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(settingSectionFirstItem) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read setting.dividerLineType == 1
                dividerLineViewTopSettingDividerLineTypeInt1 = (settingDividerLineType) == (1);
                // read setting.dividerLineType == 0
                dividerLineViewBottomSettingDividerLineTypeInt0 = (settingDividerLineType) == (0);
                // read setting.sectionFirstItem ? View.VISIBLE : View.GONE
                sectionLayoutSettingSectionFirstItem0Int8Int0 = ((settingSectionFirstItem) ? (0) : (8));
            if ((dirtyFlags & 0x3L) != 0) {
                if(dividerLineViewTopSettingDividerLineTypeInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dividerLineViewBottomSettingDividerLineTypeInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read setting.dividerLineType == 1 ? View.VISIBLE : View.GONE
                topDividerViewVisibility = ((dividerLineViewTopSettingDividerLineTypeInt1) ? (0) : (8));
                // read setting.dividerLineType == 0 ? View.VISIBLE : View.GONE
                bottomDividerViewVisibility = ((dividerLineViewBottomSettingDividerLineTypeInt0) ? (0) : (8));
        }

        // Worked case: dividerLineType 1 with sectionFirstItem true yields 0 (View.VISIBLE) for
        // the section layout and top divider and 8 (View.GONE) for the bottom divider; type 0
        // swaps the two dividers, and any other type, such as 2, hides both.
        if ((dirtyFlags & 0x3L) != 0) {

            this.sectionLayout.setVisibility(sectionLayoutSettingSectionFirstItem0Int8Int0);
            // The drawable may be null, for example when setting is null, and is passed to the
            // adapter unchanged.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, settingIcon);
            this.topDividerView.setVisibility(topDividerViewVisibility);
            this.bottomDividerView.setVisibility(bottomDividerViewVisibility);
            // The name goes to the inherited nameText view through TextViewBindingAdapter, after
            // the visibility and image updates.
            TextViewBindingAdapter.setText(this.nameText, settingName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is handled; a non-null value that is not a SettingVO fails the cast with
        // ClassCastException, and any other id returns false to tell the caller it was not
        // consumed.
        if (57 == variableId) {
            setSetting((SettingVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

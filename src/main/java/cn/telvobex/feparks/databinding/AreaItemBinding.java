/*
 * Binds one row of an area list to an AreaVO. setArea stores the object, marks bit 1 dirty and
 * requests a rebind. executeBindings then copies the name and checked state into the two text
 * views. A checked row shows the mark view and paints the name with text_red_color; an unchecked
 * row hides the mark and uses primary_text. setVariable routes variable id 57 to setArea, so
 * callers can bind by id or through the typed setter. All views are tagged in the layout, so
 * sViewsWithIds is null and mapBindings fills the three slots from tags.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.AreaVO;

public class AreaItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    private static final IncludedLayouts sIncludes;
    @NonNull
    private final TextView checkedMark;
    @Nullable
    private AreaVO area;
    @NonNull
    public final TextView areaName;
    @NonNull
    public final RelativeLayout rootLayout;
    private long dirtyFlags;

    /**
     * Marks bit 1 so that mask 3 in executeBindings matches, announces property 57 to listeners,
     * and schedules the pass.
     */
    public void setArea(@Nullable AreaVO area) {
        this.area = area;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AreaVO area = this.area;
        String area_nameArea = null;
        boolean checked = false;
        // Defaults for a pass that skips recomputation. They are only written to views under the
        // same mask 3, so they never reach the UI on their own.
        int checkedMarkVisibility = 0;
        int areaNameAndroidColorPrimaryText = 0;
        if ((dirtyFlags & 3L) != 0L) {
            
            // A null area leaves the name null and checked false, so the row renders as unchecked
            // with no name.
            if (area != null) {
                area_nameArea = area.getArea_name();
                checked = area.getChecked();
            }
            
            if ((dirtyFlags & 3L) != 0L) {
                if (checked) {
                    dirtyFlags |= 8L | 32L;
                } else {
                    dirtyFlags |= 4L | 16L;
                }
            }

            checkedMarkVisibility = checked ? View.VISIBLE : View.GONE;
            // Colors are resolved through the base class's getColorFromResource on each
            // recomputing pass, using the areaName view's context.
            areaNameAndroidColorPrimaryText = checked ? getColorFromResource(this.areaName, R.color.text_red_color) : getColorFromResource(this.areaName,R.color.primary_text);

        }

        if ((dirtyFlags & 3L) != 0L) {
            this.checkedMark.setVisibility(checkedMarkVisibility);
            TextViewBindingAdapter.setText(this.areaName, area_nameArea);
            this.areaName.setTextColor(areaNameAndroidColorPrimaryText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, which mask 3 also matches, so a full rebind runs even when no area has
            // been set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public AreaItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkedMark = (TextView) bindings[2];
        this.checkedMark.setTag(null);
        this.areaName = (TextView) bindings[1];
        this.areaName.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // No views are looked up by id; all three slots come from binding tags in the layout.
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 57 must stay the same id that setArea passes to notifyPropertyChanged. Any other id is
        // declined with false and the value is ignored.
        if (57 == variableId) {
            setArea((AreaVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

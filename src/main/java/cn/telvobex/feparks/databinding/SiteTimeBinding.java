/*
 * Shows the name of one SiteTimeVO in a single TextView that is the layout's root. setSiteTime or
 * setVariable stores the value, marks bit 0x1 and requests a rebind; forceRebind and invalidateAll
 * set 0x2. executeBindings takes and clears the flags under the lock and writes the name when
 * either bit is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;

public class SiteTimeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means a new siteTime and 0x2 a forced rebind; any non-zero value counts as pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView mboundView0;
    /**
     * May be null; the TextView then receives a null name.
     */
    @Nullable
    private SiteTimeVO siteTime;

    public SiteTimeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, with no id map: the root TextView is the only view, and its tag is cleared
        // once it is found.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        forceRebind();
    }

    /**
     * ORs in bit 0x1 under the lock so a pending forced rebind is kept, notifies listeners of the
     * id setVariable matches and schedules executeBindings.
     */
    public void setSiteTime(@Nullable SiteTimeVO SiteTime) {
        this.siteTime = SiteTime;
        synchronized (this) {
            this.mDirtyFlags |= 0x0001L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a concurrent setter sets bits for
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        SiteTimeVO siteTime = this.siteTime;
        java.lang.String siteTimeName = null;

        if ((dirtyFlags & 0x0003L) != 0) {


            // The name is read only when siteTime is non-null and otherwise stays null.
            if (siteTime != null) {
                siteTimeName = siteTime.getName();
            }
        }
        // Uses the same 0x3 mask, so a forced rebind rewrites the name even if siteTime is
        // unchanged.
        if ((dirtyFlags & 0x03L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, siteTimeName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x2, which is enough to rewrite the name on the next pass.
     */
    public void forceRebind() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (37 == variableId) {
            setSiteTime((SiteTimeVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

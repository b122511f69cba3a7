/*
 * Shows a site's name in a single text view that is itself the layout root. setSite stores the
 * SiteVO, sets bit 1 and requests a rebind. executeBindings then copies the name into the view, or
 * null when no site is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.resourcev5.SiteVO;

public class SiteNameBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView name;
    private long mDirtyFlags;
    @Nullable
    private SiteVO site;

    public SiteNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // One slot: the root text view, found at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.name = (TextView) bindings[0];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setSite(@Nullable SiteVO site) {
        this.site = site;
        synchronized(this) {
            // Bit 1 marks the site as changed; invalidateAll sets bit 2 instead.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and resetting the flags under the lock means a setSite call that runs
            // meanwhile leaves a nonzero flag for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String nameString = null;
        SiteVO site = this.site;
        // Flags of 2 from invalidateAll or 1 from setSite both pass the mask 3; a value of 0
        // leaves the view untouched.
        if ((dirtyFlags & 3L) != 0L) {
            if (site != null) {
                nameString = site.getName();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.name, nameString);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the constructor's -1 with the full-refresh bit 2.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this id is accepted; any other id returns false.
        if (37 == variableId) {
            setSite((SiteVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

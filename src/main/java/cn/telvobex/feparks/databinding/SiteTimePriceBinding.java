/*
 * Binds a row with a price label and a price value under a linear root, and exposes both text
 * views as fields. executeBindings reads the price from the siteTime field whenever a dirty bit is
 * set and writes that one string into both text views. setVariable accepts no id.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;

public class SiteTimePriceBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final TextView priceValue;
    private long mDirtyFlags;
    @Nullable
    private SiteTimeVO siteTime;
    @NonNull
    private final LinearLayout root;

    public SiteTimePriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: the root, the label and the value, all found by layout tags because no IDs
        // are mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        this.priceLabel = (TextView)bindings[1];
        this.priceLabel.setTag(null);
        this.priceValue = (TextView)bindings[2];
        this.priceValue.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and resetting the flags under the lock means a change made meanwhile leaves
            // a nonzero flag for the next pass.
            this.mDirtyFlags = 0L;
        }

        // A local copy keeps the price read consistent for this whole pass.
        SiteTimeVO siteTime = this.siteTime;

            String priceString = null;
            // Mask 3 passes for the 2 set by invalidateAll as well as for bit 1; when siteTime is
            // null, priceString stays null.
            if ((dirtyFlags & 3L) != 0L) {
                if (siteTime != null) {
                    priceString = siteTime.getPrice();
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                TextViewBindingAdapter.setText(this.priceLabel, priceString);
                TextViewBindingAdapter.setText(this.priceValue, priceString);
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
            // Overwrites the constructor's -1 with the full-refresh bit 2, so the first pass
            // writes both views.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable with that id is handled by this
        // layout.
        return false;
    }
}

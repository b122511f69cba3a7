/*
 * Provides typed references to a selection row: a description text, a Spinner and a required-input
 * marker under a LinearLayout root. No data is bound. Construction maps the four views, clears the
 * root's tag and calls invalidateAll, which sets bit 0 and requests a rebind whose pass only
 * zeroes the flags under the object lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class SpinnerItemBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull

    public final TextView contentDesc;
    @NonNull

    public final View mustInputTip;
    @NonNull

    public final Spinner spinner;

    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Ids take slots 1 to 3; slot 0 is the root, found from its binding tag.
        viewIds.put(R.id.content_desc, 1);
        viewIds.put(R.id.spinner, 2);
        viewIds.put(R.id.is_must_input_tip, 3);
    }

    public SpinnerItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: root, description, spinner and marker.
        Object[] views = mapBindings(bindingComponent, root, 4, includes, viewIds);
        contentDesc = (TextView) views[1];
        mustInputTip = (View) views[3];
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        // The view with R.id.spinner must be a Spinner, or this cast throws.
        spinner = (Spinner) views[2];
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reset inside the lock, so no flag set by invalidateAll after the reset is lost.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int setterId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, as nothing is declared.
        return false;
    }
}

/*
 * Holds typed references to a sub-table block: a description text, a RecyclerView, and an
 * empty-state line and tip under a LinearLayout root. No data is bound. The constructor maps the
 * five views, clears the root's binding tag and calls invalidateAll. That call sets bit 0 and
 * requests a rebind that only resets the flags under the lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class SubTableBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull

    public final View emptyLine;
    @NonNull

    public final TextView emptyTip;
    @NonNull

    public final TextView smallDesc;
    @NonNull

    public final RecyclerView subTableView;

    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Four ids fill slots 1 to 4; the root in slot 0 comes from its binding tag.
        viewIds.put(R.id.small_desc, 1);
        viewIds.put(R.id.sub_table_view, 2);
        viewIds.put(R.id.empty_line, 3);
        viewIds.put(R.id.empty_tip, 4);
    }

    public SubTableBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots; each index in viewIds must be below this size.
        Object[] views = mapBindings(bindingComponent, root, 5, includes, viewIds);
        emptyLine = (View) views[3];
        emptyTip = (TextView) views[4];
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        smallDesc = (TextView) views[1];
        // The view with R.id.sub_table_view must be a RecyclerView, or the cast throws.
        subTableView = (RecyclerView) views[2];
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings has zeroed the flags.
            return dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than merges, the earlier flag value.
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
        return false;
    }
}

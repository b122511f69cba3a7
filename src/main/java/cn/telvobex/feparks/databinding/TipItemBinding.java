/*
 * Gives typed access to a tip row: tip, time and content text views under a RelativeLayout root.
 * Nothing is bound from data. The constructor maps the four views, clears the root's tag and calls
 * invalidateAll. That call sets bit 0 and requests a rebind whose pass only zeroes the flags under
 * the object lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class TipItemBinding extends ViewDataBinding {
    /**
     * The root is kept private here; callers reach only the three text views.
     */
    @NonNull
    private final RelativeLayout tipContainer;
    @NonNull

    public final TextView contentText;
    @NonNull

    public final TextView timeText;
    @NonNull

    public final TextView tipText;

    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The three text views are found by id into slots 1 to 3; slot 0 is the root, located by
        // its binding tag.
        viewIds.put(R.id.tip, 1);
        viewIds.put(R.id.time, 2);
        viewIds.put(R.id.content, 3);
    }

    public TipItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, indices 0 to 3.
        Object[] views = mapBindings(bindingComponent, root, 4, includes, viewIds);
        contentText = (TextView) views[3];
        tipContainer = (RelativeLayout) views[0];
        tipContainer.setTag(null);
        timeText = (TextView) views[2];
        tipText = (TextView) views[1];
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock so hasPendingBindings reports false afterwards.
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
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

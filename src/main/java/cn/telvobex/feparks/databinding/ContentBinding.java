/*
 * Gives typed access to a LinearLayout root and the text view inside it, with no data bound. The
 * constructor locates both views and clears the root's binding tag. invalidateAll then sets bit 0
 * and requests a rebind, whose pass only resets the flags under the object lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class ContentBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull

    public final TextView contentText;

    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The text view is found by resource id into slot 1; the root in slot 0 comes from its
        // binding tag.
        viewIds.put(R.id.content, 1);
    }

    public ContentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root and 1 for the text view.
        Object[] views = mapBindings(bindingComponent, root, 2, includes, viewIds);
        contentText = (TextView) views[1];
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared inside the lock so that hasPendingBindings turns false once the pass has
            // run.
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
            // After this, hasPendingBindings reports true until executeBindings resets the flags
            // to zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int setterId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

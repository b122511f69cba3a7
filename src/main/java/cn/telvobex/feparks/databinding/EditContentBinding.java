/*
 * Exposes typed references to an edit field and a button under a FrameLayout root; nothing is
 * bound from data. Construction maps the three views, clears the root's binding tag and calls
 * invalidateAll. That call sets bit 0 and schedules a rebind that only zeroes the flags.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import cn.telvobex.feparks.R;

public class EditContentBinding extends ViewDataBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull

    public final Button completeButton;
    @NonNull

    public final EditText editContent;

    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Both child views are looked up by resource id; slot 0, the root, comes from its binding
        // tag.
        viewIds.put(R.id.edit_content, 1);
        viewIds.put(R.id.btn_complete, 2);
    }

    public EditContentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, indexed as in viewIds, plus 0 for the root.
        Object[] views = mapBindings(bindingComponent, root, 3, includes, viewIds);
        completeButton = (Button) views[2];
        editContent = (EditText) views[1];
        rootLayout = (FrameLayout) views[0];
        // Only the root was found through a binding tag, so only its tag is cleared.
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
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass has zeroed the flags.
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
        // No variable is declared, so every id is rejected.
        return false;
    }
}

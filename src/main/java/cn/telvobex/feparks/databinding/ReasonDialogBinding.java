/*
 * Exposes a dialog's reason text and close image to callers and binds no data. The flags start at
 * -1, and invalidateAll sets them to 2 and requests a rebind. executeBindings only resets them to
 * 0, so hasPendingBindings turns false after the first pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class ReasonDialogBinding extends ViewDataBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Both child views are found by id, in slots 1 and 2; slot 0 is the root.
        viewsWithIds.put(R.id.reason, 1);
        viewsWithIds.put(R.id.close, 2);
    }
    
    @NonNull public final ImageView closeButton;
    @NonNull private final RelativeLayout rootLayout;
    @NonNull public final TextView reasonText;

    private long dirtyFlags = -1;
    
    public ReasonDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots; the casts below must match the layout's view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.closeButton = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reasonText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // No bound values exist, so clearing the flags is the whole bind.
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Requests a pass that only clears the flags again.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }
}

/*
 * Holds references into a bottom-bar layout that has no binding variables. The constructor
 * collects the root LinearLayout by its tag and the button and toolbar view by id, then sets bit
 * 0x1 and requests a rebind. No expression reads any data, so executeBindings only takes and
 * clears that bit, and hasPendingBindings is true just between a request and that pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;

public class AskBottomBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final Button askButton;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final View toolbarLayout;
    private long dirtyFlags = -1;

    public AskBottomBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: index 0 is the tagged root, and indexes 1 and 2 are filled by view id
        // through viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.askButton = (Button) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root; askButton and toolbarLayout were
        // found by id and keep their tags.
        this.rootLayout.setTag(null);
        this.toolbarLayout = (View) bindings[1];
        this.setRootTag(root);
        this.initDirtyFlags();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so a concurrent invalidateAll either
            // lands in this pass or leaves its bit set for the next.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_layout, 1);
        viewsWithIds.put(R.id.btn_ask, 2);
    }

    public void initDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

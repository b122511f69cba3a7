/*
 * Wraps a question-input layout that declares no binding variables and exposes its edit field,
 * send text and included toolbar view as fields. Construction maps the views, clears the root's
 * tag, stores the binding on the root, then sets bit 0x1 and requests a rebind. executeBindings
 * touches no views; it only takes and clears the flag, so hasPendingBindings turns false once that
 * scheduled pass has run.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class AskInputBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final EditText askContentEdit;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView sendText;
    @Nullable
    public final View toolbarLayout;
    private long dirtyFlags = -1;

    public AskInputBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: index 0 is the tagged root, and 1 to 3 are the toolbar, edit field and send
        // text, placed by id from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.askContentEdit = (EditText) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendText = (TextView) bindings[3];
        this.toolbarLayout = (View) bindings[1];
        // Stores this binding on the root view so it can be fetched back from that view later.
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
            // Read and cleared in one locked step, so a bit that invalidateAll sets from another
            // thread is never wiped without a pass seeing it.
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
        viewsWithIds.put(R.id.ask_content, 2);
        viewsWithIds.put(R.id.send, 3);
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

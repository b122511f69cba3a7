/*
 * Binds the views of one text-entry row: a description label, an edit field and a required-input
 * marker under a LinearLayout root. No data is bound. After the constructor maps the views and
 * clears the root's tag, invalidateAll sets bit 0 and requests a rebind. executeBindings just
 * resets the flags under the lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class EditTextItemBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull

    public final EditText contentEdit;
    @NonNull

    public final View mustInputTip;
    @NonNull

    public final TextView smallDesc;

    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Ids map to slots 1 to 3; the root in slot 0 is located by its binding tag.
        viewIds.put(R.id.small_desc, 1);
        viewIds.put(R.id.content, 2);
        viewIds.put(R.id.is_must_input_tip, 3);
    }

    public EditTextItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: root, label, edit field and marker.
        Object[] views = mapBindings(bindingComponent, root, 4, includes, viewIds);
        contentEdit = (EditText) views[2];
        // The marker is typed as a plain View, so only View methods are available on it.
        mustInputTip = (View) views[3];
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        smallDesc = (TextView) views[1];
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the flags under the lock lets hasPendingBindings report false afterwards.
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
            // Replaces any earlier flag value with bit 0.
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

/*
 * Binds one nullable String to a single TextView that is also the layout's root. setText or
 * setVariable stores the string, marks bit 0x1 and requests a rebind; forceRebind and
 * invalidateAll set 0x2. executeBindings takes and clears the flags under the lock and writes the
 * text when either bit is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class SimpleTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means a new text and 0x2 a forced rebind; any non-zero value is reported as pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView textView;
    @Nullable
    private String text;

    public SimpleTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, with no id map: the root TextView is the only view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, sViewsWithIds);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        forceRebind();
    }

    /**
     * This is the binding variable's setter, not the view's: it ORs in bit 0x1 under the lock,
     * notifies listeners of the id setVariable matches and schedules a rebind.
     */
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            this.mDirtyFlags |= 0x0001L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so a setText during this pass gets its own later
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String Text = this.text;
        // Nothing is derived here, so one mask check suffices; a null text is passed unchanged to
        // TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x03L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, Text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void forceRebind() {
        synchronized (this) {
            // Replaces all flags with 0x2, so the next executeBindings() writes the text even if it
            // has not changed.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (37 == variableId) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

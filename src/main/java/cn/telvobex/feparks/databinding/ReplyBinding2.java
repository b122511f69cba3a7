/*
 * Exposes the views of a reply layout, a toolbar view, a reply row, a text input and a button, as
 * fields found by id once in the constructor. No variables are bound, so executeBindings only
 * takes the dirty flags and resets them to zero, and invalidateAll sets bit 0x1 so that the pass
 * requested after construction clears the pending state.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;

public class ReplyBinding2 extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 come from ids; the root takes slot 0, so mapBindings is asked for five
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.reply_lyt, 2);
        sViewsWithIds.put(R.id.reply_edt, 3);
        sViewsWithIds.put(R.id.reply_btn, 4);
    }
    // views
    @NonNull
    public final Button replyButton;
    @NonNull
    public final EditText replyEditText;
    @NonNull
    public final LinearLayout replyLayout;
    @Nullable
    public final View toolbarLayout;

    @NonNull
    private final RelativeLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public ReplyBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.replyButton = (Button) bindings[4];
        this.replyEditText = (EditText) bindings[3];
        this.replyLayout = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared, since every other view was located by id.
        this.rootLayout.setTag(null);
        this.toolbarLayout = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with the single bit this class uses, then
            // requests the pass that clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Holds references for a reply screen: a root RelativeLayout, a toolbar view, and an input row
 * holding an EditText and a Button; the last four are found by id. No expression is bound, so
 * executeBindings only clears the one-bit mask that markDirty and invalidateAll set to 0x1, and
 * setVariable accepts no id. Callers reach the input field and the button through the public final
 * fields.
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

public class ReplyBinding3 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.reply_lyt, 2);
        sViewsWithIds.put(R.id.reply_edt, 3);
        sViewsWithIds.put(R.id.reply_btn, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final Button replyButton;

    /**
     * Kept as a plain View, so callers must cast it to reach anything specific to its layout type.
     */
    @Nullable
    public final View toolbarLayout;

    @NonNull
    public final EditText replyEditText;

    @NonNull
    public final LinearLayout replyLayout;


    private long dirtyFlags;

    public ReplyBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Five slots: 0 is the tagged root, and 1 to 4 follow the id registrations in the static
        // block.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        (this.rootLayout = (RelativeLayout) bindings[0]).setTag(null);
        this.replyButton = (Button) bindings[4];
        this.replyEditText = (EditText) bindings[3];
        this.replyLayout = (LinearLayout) bindings[2];
        this.toolbarLayout = (View) bindings[1];
        this.setRootTag(root);
        this.markDirty();
    }

    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is swapped to zero under the lock; since no view depends on it, the pass only
        // ends the pending state that hasPendingBindings reports.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

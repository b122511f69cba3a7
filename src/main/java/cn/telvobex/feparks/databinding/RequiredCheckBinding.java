/*
 * Holds a layout of a description TextView, a LinearLayout and a plain View named isMustInputTip,
 * exposing them as fields without setting any data on them. The constructor maps four slots,
 * clears the root's tag and calls invalidateAll. executeBindings only resets the flags, so
 * hasPendingBindings reports true from that call until the first pass runs.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class RequiredCheckBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 are found by id; slot 0, the root, is found by its binding tag, which is
        // the only tag cleared.
        sViewsWithIds.put(R.id.content_desc, 1);
        sViewsWithIds.put(R.id.check_layout, 2);
        sViewsWithIds.put(R.id.is_must_input_tip, 3);
    }

    @NonNull
    public final LinearLayout checkLayout;
    @NonNull
    public final TextView contentDescTv;
    @NonNull
    public final View isMustInputTip;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public RequiredCheckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three id-table entries.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkLayout = (LinearLayout) bindings[2];
        this.contentDescTv = (TextView) bindings[1];
        this.isMustInputTip = (android.view.View) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The local copy shadows the field and is discarded; the pass's only effect is zeroing
            // this.dirtyFlags.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass; this class uses 0x1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted, whatever the id.
        return false;
    }
}

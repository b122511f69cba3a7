/*
 * Holds a layout of a description TextView, a content TextView, an ImageView and a plain View
 * named isMustInputTip. It exposes them as fields for callers to fill, since no variable is bound.
 * The constructor maps five slots, clears the root's tag and schedules a pass. Each pass just
 * zeroes dirtyFlags, which is what hasPendingBindings checks under the same lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class RequiredIconBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // All four child views are found by id into slots 1 to 4; the root is slot 0.
        sViewsWithIds.put(R.id.content_desc, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.is_must_input_tip, 4);
    }

    @NonNull
    public final TextView contentTv;
    @NonNull
    public final TextView contentDescTv;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View isMustInputTip;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public RequiredIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root found by tag and the four id-table views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentTv = (TextView) bindings[2];
        this.contentDescTv = (TextView) bindings[1];
        this.iconImage = (ImageView) bindings[3];
        this.isMustInputTip = (android.view.View) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear; the id-table views are left untouched.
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
            // The copied value is never used; zeroing the field under the lock is what ends the
            // pending state.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x1; hasPendingBindings only checks for nonzero, so the bit chosen does not
            // change behaviour here.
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
        // Returns false for all ids, so setting a variable through the generic API never succeeds
        // on this binding.
        return false;
    }
}

/*
 * Holds typed references to the views of a result screen so callers can reach them without
 * searching by id. The constructor has mapBindings walk the inflated tree once into a six-slot
 * array, copies each slot into a field, then schedules a first rebind. The layout declares no
 * variables or observable fields, so executeBindings only clears the dirty flags and never touches
 * a view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class ApplyResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView applyBtn;
    @NonNull
    public final ImageView applyImg;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView msgTv;
    @NonNull
    public final ImageView resultImg;
    @Nullable
    public final View toolbarLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.msg_tv, 2);
        sViewsWithIds.put(R.id.result_img, 3);
        sViewsWithIds.put(R.id.apply_img, 4);
        sViewsWithIds.put(R.id.apply_btn, 5);
    }

    public ApplyResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.applyBtn = (TextView) bindings[5];
        this.applyImg = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.msgTv = (TextView) bindings[2];
        this.resultImg = (ImageView) bindings[3];
        this.toolbarLayout = (View) bindings[1];
        // The root's own tag is cleared first, and setRootTag then ties this binding to the root
        // view passed in.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough for hasPendingBindings. requestRebind schedules
            // executeBindings, which zeroes it again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

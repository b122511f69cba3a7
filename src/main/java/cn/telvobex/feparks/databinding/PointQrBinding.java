/*
 * Gives direct access to three views, qrImage, pointTip and takeBtn, plus the root container, all
 * found by mapBindings at construction. No data is written into them; the dirty flag only tracks
 * whether a rebind was requested, and executeBindings resets it.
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

public class PointQrBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, then the constructor's markAllDirty sets it to 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView pointTip;
    @NonNull
    public final ImageView qrImage;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public final TextView takeBtn;
    @NonNull
    private final RelativeLayout container;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qr_image, 1);
        // pointTip is found under point_tip_2 at slot 2.
        sViewsWithIds.put(R.id.point_tip_2, 2);
        sViewsWithIds.put(R.id.take_btn, 3);
    }

    public PointQrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 3: the root, then the three IDs above, so the count is 4.
        Object[] objs = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        container = (RelativeLayout) objs[0];
        // Clears the tag mapBindings used for the root; setRootTag then stores this binding on it.
        container.setTag(null);
        pointTip = (TextView) objs[2];
        qrImage = (ImageView) objs[1];
        takeBtn = (TextView) objs[3];
        setRootTag(root);

        markAllDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long prevDirty;
        synchronized (this) {
            prevDirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean result;
        synchronized (this) {
            if (dirtyFlags != 0) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    public void markAllDirty() {
        // The value 1 here and 2 in sibling bindings act the same way, since only zero versus
        // nonzero is ever checked in this class.
        synchronized (this) {
            dirtyFlags = 1;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }
}

/*
 * Gives typed access to a QR ticket screen: a toolbar area, a QR image, a refresh tip, a scan
 * button and a loading mask. The constructor builds a six-slot array with mapBindings, casts each
 * slot into its field and schedules the first rebind. Nothing is bound from data, since no
 * variable ids are accepted and executeBindings only empties the dirty flags. The image and tip
 * are therefore filled by the code that holds the binding.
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
import cn.telvobex.support.view.LoadingMaskView;

public class TicketQrBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView refreshTip;
    @NonNull
    public final TextView scanBtn;
    /**
     * This is the only nullable field, so code that uses the toolbar should check it first.
     */
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final ImageView ticketQrImage;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.ticket_qr_image, 2);
        sViewsWithIds.put(R.id.refresh_tip, 3);
        sViewsWithIds.put(R.id.scan_btn, 4);
        // loading_mask_view takes the highest slot, 5, which is why the constructor uses an array
        // size of six.
        sViewsWithIds.put(R.id.loading_mask_view, 5);
    }

    public TicketQrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.loadingMaskView = (LoadingMaskView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshTip = (TextView) bindings[3];
        this.scanBtn = (TextView) bindings[4];
        this.ticketQrImage = (ImageView) bindings[2];
        this.toolbarLayout = (View) bindings[1];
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
            mDirtyFlags = 0x1L;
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

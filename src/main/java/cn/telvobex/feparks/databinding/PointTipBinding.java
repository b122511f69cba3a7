/*
 * Exposes the views of a point-tip layout (header image, three tip texts and a take button) as
 * fields for direct use. There are no bound variables. The constructor resolves six slots via
 * mapBindings, and invalidateAll and executeBindings only set and clear dirty bit 0x1, which
 * hasPendingBindings reports.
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

public class PointTipBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Slots 1 to 5 are found by id. Slot 0 is the root, which is found through its layout tag.
        sViewIds.put(R.id.point_tip_1, 1);
        sViewIds.put(R.id.point_tip, 2);
        sViewIds.put(R.id.point_tip_2, 3);
        sViewIds.put(R.id.take_btn, 4);
        sViewIds.put(R.id.header, 5);
    }

    @NonNull
    public final ImageView headerImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView pointTipText;
    @NonNull
    public final TextView pointTip1Text;
    @NonNull
    public final TextView pointTip2Text;
    @NonNull
    public final TextView takeButton;

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long dirtyFlags = -1;

    public PointTipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots. Each cast must match the widget type in the layout, or construction throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, sViewIds);
        this.headerImage = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared. The five id-found views keep theirs.
        this.rootLayout.setTag(null);
        this.pointTipText = (TextView) bindings[2];
        this.pointTip1Text = (TextView) bindings[1];
        this.pointTip2Text = (TextView) bindings[3];
        this.takeButton = (TextView) bindings[4];
        setRootTag(root);

        // Schedules the first pass, whose only effect is clearing the flag.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock makes hasPendingBindings false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is rejected.
        return false;
    }
}

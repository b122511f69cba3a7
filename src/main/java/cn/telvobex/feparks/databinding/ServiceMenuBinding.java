/*
 * Binds a service menu layout with the same fourteen-slot mapping as ServiceMenuAltBinding:
 * mapBindings fills slot 0 with the root and slots 1 to 13 from the id table, and the private
 * constructor forwards them to AbstractServiceMenuBinding. No variables are declared, so
 * markDirty, invalidateAll and executeBindings only set and clear the pending bit.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.NoScrollGridView;

public class ServiceMenuBinding extends AbstractServiceMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        // Slot numbers here are the indexes the constructor casts; renumbering one needs the
        // matching change in the super call.
        viewsWithIds.put(R.id.doc_download, 1);
        viewsWithIds.put(R.id.down_img, 2);
        viewsWithIds.put(R.id.name1, 3);
        viewsWithIds.put(R.id.online_ask, 4);
        viewsWithIds.put(R.id.zx_img, 5);
        viewsWithIds.put(R.id.name2, 6);
        viewsWithIds.put(R.id.suggest, 7);
        viewsWithIds.put(R.id.ts_img, 8);
        viewsWithIds.put(R.id.name3, 9);
        viewsWithIds.put(R.id.publicity, 10);
        viewsWithIds.put(R.id.xc_img, 11);
        viewsWithIds.put(R.id.name4, 12);
        viewsWithIds.put(R.id.function_grid_view, 13);
    }

    public ServiceMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is made in the this(...) argument so its views can reach the superclass call,
        // which Java requires first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private ServiceMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot numbers: slot 13, the grid, is
        // third, and slot 0, the root LinearLayout, is twelfth.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
                , (NoScrollGridView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[7]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[11]
                , (ImageView) bindings[5]
        );
        // The inherited rootLayout has its binding tag cleared after the superclass has taken it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.markDirty();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock; there are no expressions, so no view is written.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}

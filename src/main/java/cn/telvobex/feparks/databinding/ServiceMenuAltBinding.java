/*
 * Binds a service menu layout to AbstractServiceMenuBinding: mapBindings fills fourteen slots,
 * slot 0 the root and slots 1 to 13 from the id table, and a private constructor passes all of
 * them up in the superclass's parameter order. The layout has no variables, so the dirty bits only
 * mark that a pass is pending and executeBindings just clears them.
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

public class ServiceMenuAltBinding extends AbstractServiceMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        // Each id gets its own slot index; the casts in the constructor depend on these numbers,
        // so the two must stay in step.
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

    public ServiceMenuAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indexes 0 to 13; the array is built in the argument list because
        // Java allows nothing before the this(...) call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private ServiceMenuAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own order, not slot order: the grid in slot 13 goes
        // third, and the root in slot 0 comes twelfth.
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
        // rootLayout is inherited; its binding tag is cleared only after the superclass has stored
        // it.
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
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Sets bit 2 and schedules a pass; with no expressions the pass only clears it.
     */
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

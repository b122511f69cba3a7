/*
 * Holds references to a slide-and-drag list, an optional toolbar wrapper and the root layout of a
 * history screen. It binds no variables, so executeBindings only clears the dirty flags. The
 * constructor maps three slots, stores them and requests one pass. After that pass,
 * hasPendingBindings reports false until invalidateAll or markDirtyAndRebind sets bit 0x1 again.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;

import com.yydcdut.sdlv.SlideAndDragListView;

public class HistoryListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final SlideAndDragListView historyList;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    public final View toolbarWrap;
    private long dirtyFlags = -1;

    static {
        // toolbar_wrap fills slot 1 and his_list fills slot 2; slot 0 is always the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_wrap, 1);
        viewsWithIds.put(R.id.his_list, 2);
    }

    public HistoryListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 3, includes, viewsWithIds);
        // Only the root's tag is cleared. Views reached by id through viewsWithIds keep their own
        // tags.
        this.historyList = (SlideAndDragListView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarWrap = (View) bindings[1];
        setRootTag(view);
        markDirtyAndRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is read from the snapshot, so zeroing the field is the pass's only effect.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

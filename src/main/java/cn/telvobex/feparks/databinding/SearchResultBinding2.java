/*
 * Binds a search result screen with a toolbar view and a result ListView, both exposed for the
 * screen code. mapBindings fills three slots: the root RelativeLayout from its layout tag, and the
 * two id-mapped views at slots 1 and 2. There are no variables, so a rebind only takes and clears
 * the dirty flag.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;

public class SearchResultBinding2 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Slots 1 and 2 follow the root in slot 0, which gives the array size of 3 passed to
        // mapBindings.
        VIEW_IDS.put(R.id.toolbar_layout, 1);
        VIEW_IDS.put(R.id.search_result_lst, 2);
    }

    @NonNull
    public final ListView searchResultList;
    @Nullable
    public final View toolbar;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    public SearchResultBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchResultList = (ListView) bindings[2];
        this.toolbar = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing the field under the lock makes hasPendingBindings return false after this
            // pass until invalidateAll sets the flag again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // With no variables, the full-rebind flag here is 0x1 instead of the 0x2 used by the
            // bindings that hold a variable.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

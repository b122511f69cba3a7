/*
 * Holds the views of a pattern-lock screen: a Lock9View, a tip TextView and the RelativeLayout
 * root, which mapBindings finds across three slots. The binding has no variables. executeBindings
 * only takes and zeroes mDirtyFlags under the lock, and invalidateAll sets flag 1 and requests a
 * rebind that writes nothing.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

import com.takwolf.android.lock9.Lock9View;

public class Lock9Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Both child views are found by id, so only the root's binding tag is cleared in the
        // constructor.
        sViewsWithIds.put(R.id.lock_9_view, 1);
        sViewsWithIds.put(R.id.lock_tip, 2);
    }

    @NonNull
    public final Lock9View lock9View;
    @NonNull
    public final TextView lockTip;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The constructor's invalidateAll() replaces this -1 with 1, and hasPendingBindings() stays
     * true until the next executeBindings().
     */
    private long mDirtyFlags = -1;

    public Lock9Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.lock9View = (Lock9View) bindings[1];
        this.lockTip = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

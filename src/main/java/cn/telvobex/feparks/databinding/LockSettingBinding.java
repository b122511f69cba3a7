/*
 * Holds the views of a lock setting screen: a toolbar view, the lockCheckbox SwitchButton, the
 * do_lock row and the LinearLayout root, across four mapBindings slots. Nothing is bound from
 * data. executeBindings only clears the flags that invalidateAll sets, so the switch and the row
 * are left to callers of the public fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;

import com.kyleduo.switchbutton.SwitchButton;

public class LockSettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 3 and the root takes slot 0. The do_lock id is held as doLockLayout.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.lockCheckbox, 2);
        sViewsWithIds.put(R.id.do_lock, 3);
    }

    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final LinearLayout doLockLayout;
    @NonNull
    public final SwitchButton lockCheckbox;
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public LockSettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.doLockLayout = (LinearLayout) bindings[3];

        this.lockCheckbox = (SwitchButton) bindings[2];

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // This slot is held as a plain View and is the one field marked Nullable. This class never
        // touches its content.
        this.toolbarLayout = (View) bindings[1];

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together under the lock, matching the locked write in
        // invalidateAll().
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

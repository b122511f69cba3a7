package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binding for a switch, a lock row and a toolbar. No variables are bound.
 */
public class LockSettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.b_2 sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the casts below. The do_lock id fills doLockLayout, and lockCheckbox
        // is held as a SwitchButton.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.lockCheckbox, 2);
        sViewsWithIds.put(R.id.do_lock, 3);
    }

    /**
     * Cast only to View, so any view type with id toolbar_layout fits.
     */
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final LinearLayout doLockLayout;
    @NonNull
    public final SwitchButton lockCheckbox;
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public LockSettingBinding(@NonNull android.databinding.e bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 covers slots 0 to 3.
        Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.doLockLayout = (LinearLayout) bindings[3];

        this.lockCheckbox = (SwitchButton) bindings[2];

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.toolbarLayout = (View) bindings[1];

        a(root);
        this.i();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags;
        synchronized (this) {
            // Zeroed under the lock. With nothing bound, clearing the flags is the whole pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public boolean c() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void i() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }

        this.e();
    }
}

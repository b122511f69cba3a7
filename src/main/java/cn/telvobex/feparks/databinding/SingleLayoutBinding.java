package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding whose whole layout is one LinearLayout. With no id map, the array holds only the root in
 * slot 0.
 */
public class SingleLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.b_2 sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * All bits are set at start, so c() is true until b() has run once.
     */
    private long mDirtyFlags = -1;

    public SingleLayoutBinding(@NonNull android.databinding.e bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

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
            // Any non-zero value marks the binding dirty. b() ignores which bit is set.
            this.mDirtyFlags = 1;
        }

        this.e();
    }
}

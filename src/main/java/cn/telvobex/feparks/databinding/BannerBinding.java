/*
 * Wraps a layout whose root LinearLayout holds one BannerView, and gives callers typed access to
 * the banner through a public field. It binds no variables and observes no fields, so its
 * dirty-flag cycle only resets: the constructor marks a rebind, and executeBindings() clears the
 * bits without touching a view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.banner.BannerView;

public class BannerBinding extends ViewDataBinding
         {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
        // The banner has an id but no binding expression, so mapBindings finds it by id and puts
        // it in slot 1 of the two-slot array; slot 0 is the root.
        sViewsWithIds.put(R.id.banner, 1);
    }
// views
    @NonNull
        public final BannerView banner;
@NonNull
        private final LinearLayout rootLayout;

    public BannerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero is the count of observable fields to watch, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.banner = (BannerView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flushFlag = 0;
        synchronized (this) {
            flushFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Any nonzero value works here, since executeBindings() reads no bit.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.banner.BannerView;

/**
 * Wraps a layout holding one BannerView. Nothing is bound to data, so the dirty bits only record
 * whether a rebind is pending.
 */
public class BannerBinding extends ViewDataBinding
         {

    @Nullable
        private static final ViewDataBinding.b_2 sIncludes = null;
@Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
    }
// views
    @NonNull
        public final BannerView banner;
@NonNull
        private final LinearLayout rootLayout;

    public BannerBinding(@NonNull android.databinding.e bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 covers the root at slot 0 and the banner at slot 1 from sViewsWithIds.
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.banner = (BannerView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        i();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        long flushFlag = 0;
        synchronized (this) {
            flushFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Any nonzero value works here, since b() reads no bit.
     */
    public void i() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        e();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

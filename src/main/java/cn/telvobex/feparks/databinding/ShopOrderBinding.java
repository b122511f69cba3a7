package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/**
 * A binding with no variables. Both text views are looked up by id, and nothing here writes to
 * them.
 */
public class ShopOrderBinding extends ViewDataBinding {

    @NonNull
    public final TextView shopAddressTv;

    @NonNull
    public final TextView shopOrderTv;
    @Nullable
    private static final ViewDataBinding.b_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shop_order, 1);
        sViewsWithIds.put(R.id.shop_address, 2);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public ShopOrderBinding(@NonNull android.databinding.e bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Lookup happens after super(), so the final view fields are assigned here instead of
        // passed up. The 3 slots are the root plus the two ids.
        Object[] bindings = ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout=(LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.shopAddressTv = (TextView) bindings[2];
        this.shopOrderTv = (TextView) bindings[1];
        a(root);
        initialize();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void initialize() {
        synchronized (this) {
            // Only bit 1 is ever used, and b() clears it without touching any view.
            mDirtyFlags = 1;
        }
        e();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        // With nothing to bind, this only clears the flags, which makes c() return false
        // afterwards.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}

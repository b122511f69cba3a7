/*
 * Binds one point-mall order onto a list row: goods image, title, fee text, buy count and total.
 * setOrder registers the order at observable slot 0, marks bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock; when bit 0x1 or the invalidate-all
 * bit 0x2 is set, it reads the order once and writes all five views together. Field id 0 from the
 * registered order is the only change event it reacts to.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.pointmall.PointMallOrderVO;
import cn.telvobex.support.component.ViewBindings;

public class PointMallOrderItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // title_layout fills slot 6 by id; nothing binds to it, so its tag is left as is.
        sViewsWithIds.put(R.id.title_layout, 6);
    }

    @NonNull
    private final TextView titleTv;
    @NonNull
    private final TextView feeTv;
    @NonNull
    private final TextView countTv;
    @NonNull
    private final TextView totalTv;
    @Nullable
    private PointMallOrderVO order;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout titleLayout;
    private long mDirtyFlags = -1L;

    public PointMallOrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Seven entries: indices 0–5 are the tagged bound views, whose tags are cleared below, and
        // 6 is titleLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.goodsImage = (ImageView) bindings[1];
        this.goodsImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTv = (TextView) bindings[2];
        this.titleTv.setTag(null);
        this.feeTv = (TextView) bindings[3];
        this.feeTv.setTag(null);
        this.countTv = (TextView) bindings[4];
        this.countTv.setTag(null);
        this.totalTv = (TextView) bindings[5];
        this.totalTv.setTag(null);
        this.titleLayout = (LinearLayout) bindings[6];
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2 and schedules the first pass, so the row fills
        // even before any order is set.
        invalidateAll();
    }

    /**
     * Only field id 0 marks the row dirty; other ids return false, so the base class requests no
     * rebind.
     */
    private boolean onOrderChanged(PointMallOrderVO orderVO, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setOrder(@Nullable PointMallOrderVO order) {
        // Moves the slot-0 listener to this order, so its field-0 changes come back through
        // onFieldChange.
        updateRegistration(0, order);
        this.order = order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOrderChanged((PointMallOrderVO) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step keeps a concurrent setOrder from
            // being lost; its bit is picked up on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String orderTotal = null;
        String orderFeeInfo = null;
        String orderTitle = null;
        String orderBuyCount = null;
        PointMallOrderVO order = this.order;
        String countTxt = null;
        String orderImgs = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // titleTv gets getTitle, feeTv gets getFeeInfo and totalTv gets getTotal. With a null
            // order all stay null and the count reads "×null".
            if (order != null) {
                // read order.total
                orderTotal = order.getTotal();
                // read order.feeInfo
                orderFeeInfo = order.getFeeInfo();
                // read order.title
                orderTitle = order.getTitle();
                // read order.buy_count
                orderBuyCount = order.getBuy_count();
                // read order.imgs
                orderImgs = order.getImgs();
            }
            // read "×" + order.buy_count
            countTxt = "×" + orderBuyCount;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The imgs string goes to ViewBindings.loadImage unchanged, null included when there
            // is no order.
            ViewBindings.loadImage(this.goodsImage, orderImgs);
            TextViewBindingAdapter.setText(this.titleTv, orderTitle);
            TextViewBindingAdapter.setText(this.feeTv, orderFeeInfo);
            TextViewBindingAdapter.setText(this.countTv, countTxt);
            TextViewBindingAdapter.setText(this.totalTv, orderTotal);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; it falls inside the 0x3 mask, so the next pass
            // rewrites every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is accepted and routed to setOrder; any other id returns false.
        if (57 == variableId) {
            setOrder((PointMallOrderVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

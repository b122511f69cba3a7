/*
 * Shows an order's merchant name, detail text and formatted fee from an OrderInfo, and hides the
 * fee row when the detail is empty. setOrderInfo, also reached through setVariable with id 40,
 * stores the object, sets its dirty bit, notifies listeners and schedules a rebind; invalidateAll
 * sets a separate bit. executeBindings takes both bits under the lock, reads the three getters
 * once, derives the fee text and row visibility, then writes four views. The toolbar, image and
 * pay button are only exposed, never written here.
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
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.OrderInfo;
import cn.telvobex.support.utils.StringUtils;

public class OrderDetailBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 to 7 come from ids; slots 1 to 4 are found through layout tags, which is why
        // those views get setTag(null) in the constructor.
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.apply_img, 6);
        sViewsWithIds.put(R.id.pay_btn, 7);
    }

    @NonNull
    public final ImageView applyImg;
    @NonNull
    public final TextView detailTv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView payBtn;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView amountTv;
    @NonNull
    private final LinearLayout feeLayout;
    /**
     * May be null; executeBindings then passes null strings to the views and to the fee formatter.
     */
    @Nullable
    private OrderInfo orderInfo;
    // bit set of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public OrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.applyImg = (ImageView) bindings[6];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.amountTv = (TextView) bindings[1];
        this.amountTv.setTag(null);
        this.feeLayout = (LinearLayout) bindings[3];
        this.feeLayout.setTag(null);
        this.nameTv = (TextView) bindings[2];
        this.nameTv.setTag(null);
        this.detailTv = (TextView) bindings[4];
        this.detailTv.setTag(null);
        this.payBtn = (TextView) bindings[7];
        this.toolbarLayout = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void setOrderInfo(@Nullable OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        synchronized (this) {
            // Bit 0x2 marks the order as changed; it is ORed in so that a pending invalidateAll
            // bit survives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 means rebind everything; together with the order bit it forms the 0xa mask,
            // so either one refreshes all four views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        OrderInfo orderInfo = null;
        int countVAR = 0;
        String countStr = null;
        boolean hasDetail = false;
        String feeStr = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String actualFee = null;
        String detail = null;
        String mchName = null;
        orderInfo = this.orderInfo;
        if ((dirtyFlags & 0xaL) != 0) {

            if (orderInfo != null) {
                // read orderInfo.detail
                detail = orderInfo.getDetail();
                // read orderInfo.actual_fee
                actualFee = orderInfo.getActual_fee();
                // read orderInfo.mch_name
                mchName = orderInfo.getMch_name();
            }

            // The fee row's visibility depends on the detail string, not on the fee; when
            // isNotEmpty reports false, the row becomes GONE.
            hasDetail = StringUtils.isNotEmpty(detail);
            // countStr below is the rmb_unit resource string followed by this value, so the unit
            // text is always the prefix.
            feeStr = StringUtils.formatAmountFromString(actualFee);

            // The 0x20 and 0x10 bits only record the chosen visibility branch in the local copy;
            // mDirtyFlags is not affected.
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasDetail) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read hasDetail ? View.VISIBLE : View.GONE;
            countVAR = (hasDetail) ? View.VISIBLE : View.GONE;
            // read amountTv.getResources().getString(R.string.rmb_unit) + feeStr
            countStr = amountTv.getResources().getString(R.string.rmb_unit) + feeStr;
        }
        // Views are written only when the order bit or the full-invalidate bit was set; otherwise
        // nothing is touched.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.amountTv, countStr);
            this.feeLayout.setVisibility(countVAR);
            TextViewBindingAdapter.setText(this.nameTv, mchName);
            TextViewBindingAdapter.setText(this.detailTv, detail);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A wrong object type for id 40 fails with ClassCastException; other ids return false and
        // change nothing.
        if (40 == variableId) {
            setOrderInfo((OrderInfo) variable);
        } else {
            return false;
        }
        return true;
    }
}

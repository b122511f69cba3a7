/*
 * Binds one OrderItemVO to five text views: venue name, title, times, a labelled order number and
 * the qrcode value shown as text. setOrderItem or setVariable stores the item, marks bit 0x1 and
 * requests a rebind; forceRebind and invalidateAll set 0x2. executeBindings takes and clears the
 * flags under the lock and, when either bit is set, reads the item and writes all five texts. The
 * id-mapped codeView and the root layout are exposed for callers.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;

public class OrderCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means a new orderItem and 0x2 a forced rebind; executeBindings writes whenever
     * either is set.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView codeView;
    /**
     * May be null; then four texts become null and the order-number text shows the label followed
     * by null.
     */
    @Nullable
    private OrderItemVO orderItem;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final LinearLayout root;

    static {
        sViewsWithIds = new SparseIntArray();
        // codeView is the only view found by id; it is exposed here but never written by
        // executeBindings().
        sViewsWithIds.put(R.id.code_view_1, 6);
    }

    public OrderCodeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root layout, 1 to 5 are the bound texts found by tag and 6 is the
        // code image from the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
        this.codeView = (ImageView) bindings[6];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Links the root view to this binding; forceRebind then schedules the first full write.
        setRootTag(root);
        forceRebind();
    }

    /**
     * ORs in bit 0x1 under the lock, notifies listeners of the id that setVariable matches and
     * schedules executeBindings.
     */
    public void setOrderItem(@Nullable OrderItemVO OrderItem) {
        this.orderItem = OrderItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x0001L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a setter racing with this pass
        // triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        java.lang.String itemQrcode = null;
        java.lang.String itemTimes = null;
        java.lang.String itemTitle = null;
        java.lang.String itemOrderno = null;
        OrderItemVO orderItem = this.orderItem;
        String venuesName = null;
        StringBuilder orderno = null;
        if ((dirtyFlags & 0x0003L) != 0) {


            if (orderItem != null) {
                // read orderItem.times
                itemTimes = orderItem.getTimes();
                // read orderItem.title
                itemTitle = orderItem.getTitle();
                // read orderItem.qrcode
                itemQrcode = orderItem.getQrcode();
                // read orderItem.venues_name
                java.lang.String orderItemVenuesName = orderItem.getVenues_name();
                // read orderItem.orderno
                java.lang.String orderItemOrderno = orderItem.getOrderno();

                // Copies the locals into the names the write block reads; with a null orderItem
                // all of them stay null.
                venuesName = orderItemVenuesName;
                itemOrderno = orderItemOrderno;
            }
            // Example: orderno "1001" gives "订单编号：1001"; a null orderno gives the label followed
            // by null.
            orderno = new StringBuilder();

            orderno.append("订单编号：");
            orderno.append(itemOrderno);
        }
        // Uses the same mask as the block above, so orderno is always built before
        // orderno.toString() runs.
        if ((dirtyFlags & 0x03L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, venuesName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTimes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderno.toString());
            // The qrcode string is written as plain text into the fifth view; codeView receives
            // nothing from this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemQrcode);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all bits with 0x2, which is enough for the 0x3 mask to rewrite every text.
     */
    public void forceRebind() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            setOrderItem((OrderItemVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

/*
 * Binds one OrderVO to three text views: a labelled order number, the status and a summary line of
 * item count and total. setOrder or setVariable stores the order, marks bit 0x1 and requests a
 * rebind; forceRebind and invalidateAll set 0x2. executeBindings takes and clears the flags under
 * the lock and, when either bit is set, builds the two composed strings and writes all three
 * texts. The detail list, buttons, button wrapper and total line are found by id and left to
 * callers.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.resourcev5.OrderVO;

public class OrderDetailBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means a new order and 0x2 a forced rebind; any non-zero value counts as pending
     * work.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView btn1;
    @NonNull
    public final TextView btn2;
    @NonNull
    public final RelativeLayout btnWrap;
    @NonNull
    public final RecyclerView detailList;
    /**
     * May be null; the status text then becomes null and the composed texts show null in place of
     * each value.
     */
    @Nullable
    private OrderVO order;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final View totalLine;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 come from these ids. Those views are exposed for callers and never written
        // by executeBindings().
        sViewsWithIds.put(R.id.detail_list, 4);
        sViewsWithIds.put(R.id.total_line, 5);
        sViewsWithIds.put(R.id.btn_wrap, 6);
        sViewsWithIds.put(R.id.btn2, 7);
        sViewsWithIds.put(R.id.btn1, 8);
    }

    public OrderDetailBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the root layout, 1 to 3 are the bound texts found by tag, and 4 to 8
        // are filled from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, sViewsWithIds);
        this.btn1 = (TextView) bindings[8];
        this.btn2 = (TextView) bindings[7];
        this.btnWrap = (RelativeLayout) bindings[6];
        this.detailList = (RecyclerView) bindings[4];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The root is both exposed and bound, so its tag is cleared like the three text views.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.totalLine = (View) bindings[5];
        setRootTag(root);
        // Forces a first pass so the texts are written even before setOrder is called.
        forceRebind();
    }

    /**
     * ORs in bit 0x1 under the lock so a pending forced rebind survives, notifies listeners of the
     * id setVariable matches and schedules executeBindings.
     */
    public void setOrder(@Nullable OrderVO Order) {
        this.order = Order;
        synchronized (this) {
            this.mDirtyFlags |= 0x0001L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically; a setOrder during this pass gets its own later
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        StringBuilder ordernoString = null;
        java.lang.String itemStatus = null;
        StringBuilder qtyString = null;
        java.lang.String itemQty = null;
        java.lang.String itemTotalPrice = null;
        java.lang.String itemOrderno = null;
        OrderVO order = this.order;
        StringBuilder priceString = null;
        StringBuilder total_priceString = null;
        if ((dirtyFlags & 0x0003L) != 0) {


            if (order != null) {
                // read order.status
                itemStatus = order.getStatus();
                // read order.total_price
                itemTotalPrice = order.getTotal_price();
                // read order.qty
                itemQty = order.getQty();
                // read order.orderno
                itemOrderno = order.getOrderno();

            }
            // Example: orderno "1001" gives "订单编号：1001"; a null orderno gives the label followed
            // by null.
            ordernoString = new StringBuilder();

            ordernoString.append("订单编号：");
            ordernoString.append(itemOrderno);
            // The summary is built in three steps: the count prefix, then the middle label, then
            // the total. Example: qty "3" and total_price "99.00" give "共3件商品，合计：99.00"; with a
            // null order both values appear as null.
            qtyString = new StringBuilder();

            qtyString.append("共");
            qtyString.append(itemQty);

            priceString = new StringBuilder();
            priceString.append(qtyString);
            priceString.append("件商品，合计：");

            total_priceString = new StringBuilder();
            total_priceString.append(priceString);
            total_priceString.append(itemTotalPrice);
        }
        // Uses the same mask as the block above, so both StringBuilders exist when toString() is
        // called on them.
        if ((dirtyFlags & 0x03L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ordernoString.toString());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, total_priceString.toString());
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
     * Overwrites the flags with 0x2, which passes the 0x3 mask and rewrites all three texts.
     */
    public void forceRebind() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (37 == variableId) {
            setOrder((OrderVO) variable);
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

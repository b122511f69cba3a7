/*
 * Binds one OrderItemVO to an order row: a rounded cover from the item's first transformed image,
 * plus the title, times, price and an "x"-prefixed quantity. setOrderItem or setVariable stores
 * the item, marks bit 0x1 and requests a rebind; forceRebind and invalidateAll set 0x2.
 * executeBindings takes and clears the flags under the lock and, when either bit is set, reads the
 * item, picks the first image safely and writes the five views. The container, QR image and
 * comment layout come from the id map and are left to callers.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.support.component.ViewBindings;

public class OrderItemBinding2 extends ViewDataBinding {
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
    public final ImageView coverImage;

    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ImageView qrImage;
    @NonNull
    public final TextView quantityText;
    /**
     * May be null; then the texts become null, the quantity shows "xnull" and the cover loader
     * receives a null URL.
     */
    @Nullable
    private OrderItemVO orderItem;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final TextView priceText;
    @NonNull
    public final TextView timesText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout typeComment;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.type_comment, 7);
        sViewsWithIds.put(R.id.img_qr, 8);
    }

    public OrderItemBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the root frame, 1 to 5 are the bound views found by tag, and 6 to 8
        // come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, sViewsWithIds);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.quantityText = (TextView) bindings[5];
        this.quantityText.setTag(null);
        this.timesText = (TextView) bindings[3];
        this.timesText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        // containerLayout, qrImage and typeComment come from the id map. They keep their tags and
        // are exposed but never written by executeBindings().
        this.containerLayout = (LinearLayout) bindings[6];

        this.qrImage = (ImageView) bindings[8];

        this.typeComment = (LinearLayout) bindings[7];

        setRootTag(root);
        forceRebind();
    }

    /**
     * ORs in bit 0x1 under the lock, notifies listeners of the id setVariable matches and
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
        // Reads and zeroes the flags in one locked step, so a concurrent setter sets new bits for
        // a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        StringBuilder quantity = null;
        java.lang.String itemTitle = null;
        java.lang.String itemPrice = null;
        java.lang.String itemTimes = null;
        java.lang.String itemTransformImages0 = null;
        OrderItemVO orderItem = this.orderItem;
        java.util.List<String> itemTransformImages = null;
        String itemQty = null;
        if ((dirtyFlags & 0x0003L) != 0) {


            // The image list is read straight from the public field transformImages, while the
            // other values come through getters.
            if (orderItem != null) {
                // read orderItem.qty
                itemQty = orderItem.getQty();
                // read orderItem.transformImages
                itemTransformImages = orderItem.transformImages;
                // read orderItem.times
                itemTimes = orderItem.getTimes();
                // read orderItem.price
                itemPrice = orderItem.getPrice();
                // read orderItem.title
                itemTitle = orderItem.getTitle();
            }
            // Example: qty "2" gives "x2"; a null qty gives "xnull", because StringBuilder appends
            // null as text.
            quantity = new StringBuilder();
            quantity.append("x");
            quantity.append(itemQty);
            // getFromList returns null when index 0 is out of range, so an empty image list yields
            // a null cover URL instead of throwing.
            if (itemTransformImages != null) {
                // read orderItem.transformImages[0]
                itemTransformImages0 = getFromList(itemTransformImages, 0);
            }
        }
        // Uses the same mask as the block above, so quantity is always built before
        // quantity.toString() runs.
        if ((dirtyFlags & 0x03L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, quantity.toString());
            // The URL is null when orderItem or its image list is null or empty;
            // ViewBindings.loadRoundedImage decides what to show then.
            ViewBindings.loadRoundedImage(this.coverImage, itemTransformImages0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timesText, itemTimes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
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
     * Replaces the flags with 0x2; that alone passes the 0x3 mask and rewrites every bound view.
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

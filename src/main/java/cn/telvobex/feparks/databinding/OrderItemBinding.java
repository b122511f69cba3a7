/*
 * Fills one order row from an OrderItemVO. setOrderItem stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings reads title, times, price, quantity and parent image, then
 * pushes them into four text views and an image view. The quantity is shown as the letter x
 * followed by its value, and the image string goes to ViewBindings.loadRoundedImage. Bit 0x2 marks
 * a full refresh from the constructor, forceRebind or invalidateAll, and either bit refreshes all
 * five views; priceUnitText is only exposed as a field.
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

import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.support.component.ViewBindings;

public class OrderItemBinding extends ViewDataBinding{
    @SuppressWarnings("unused")
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;    static {
        sViewsWithIds = new SparseIntArray();
        // Only price_item_unit is found by id (slot 6); slots 0 to 5 come from layout tags.
        sViewsWithIds.put(cn.telvobex.feparks.R.id.price_item_unit , 6);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView parentImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView priceUnitText;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView timesText;
    @NonNull
    public final TextView titleText;
    @Nullable
    private OrderItemVO orderItem;
    public OrderItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent , root , 0 );
        // Seven slots: the root, five bound views and the unit text.
        Object[] Bobj = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)Bobj[0];
        this.rootLayout.setTag(null);
        this.parentImage = (ImageView)Bobj[1];
        this.parentImage.setTag(null);
        this.priceText = (TextView)Bobj[4];
        this.priceText.setTag(null);
        // There is no tag to clear here, because this view is reached by id rather than by a
        // binding tag.
        this.priceUnitText = (TextView)Bobj[6];
        this.quantityText = (TextView)Bobj[5];
        this.quantityText.setTag(null);
        this.timesText = (TextView)Bobj[3];
        this.timesText.setTag(null);
        this.titleText = (TextView)Bobj[2];
        this.titleText.setTag(null);
        setRootTag(root);
        forceRebind();
    }
    /**
     * Null is accepted: the texts and the image string become null, and the quantity gets the null
     * handling shown in executeBindings.
     */
    public void setOrderItem(@Nullable OrderItemVO orderItem) {
        this.orderItem = orderItem;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // 24 is the same id that setVariable routes to this setter.
        super.notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside an OrderItemVO do not refresh the
        // row; call setOrderItem again or invalidateAll to show them.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a concurrent setter's bit is kept for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO androidDatabindingOrderItemNullable;
        java.lang.String androidDatabindingOrderItemNullableTimes;
        java.lang.String androidDatabindingOrderItemNullableParentImage;
        java.lang.String androidDatabindingOrderItemNullableTitle;
        java.lang.String AndroidDatabindingOrderItemQtyORAndroidDatabindingOrderItemNullableQtyORInt0;
        java.lang.String androidDatabindingOrderItemPrice;
        androidDatabindingOrderItemNullable = this.orderItem;
        // Either bit 0x1 (new item) or 0x2 (full refresh) re-reads every property.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: an item with qty 3 and title set shows that title and "x3" in quantityText.
            if (androidDatabindingOrderItemNullable != null) {
                // read orderItem.times
                androidDatabindingOrderItemNullableTimes = androidDatabindingOrderItemNullable.getTimes();
                // read orderItem.parentImage
                androidDatabindingOrderItemNullableParentImage = androidDatabindingOrderItemNullable.getParentImage();
                // read orderItem.title
                androidDatabindingOrderItemNullableTitle = androidDatabindingOrderItemNullable.getTitle();
                // read orderItem.price
                androidDatabindingOrderItemPrice = androidDatabindingOrderItemNullable.getPrice();
                // read "x" + orderItem.qty
                AndroidDatabindingOrderItemQtyORAndroidDatabindingOrderItemNullableQtyORInt0 = "x" + androidDatabindingOrderItemNullable.getQty();
            }
            else {
                // With no item every value is null, but the quantity still gets the x prefix, and
                // Java string concatenation turns the null into the text "null", giving "xnull".
                androidDatabindingOrderItemNullableTimes = null;
                androidDatabindingOrderItemNullableParentImage = null;
                androidDatabindingOrderItemNullableTitle = null;
                androidDatabindingOrderItemPrice = null;
                // "x" followed by a null qty
                AndroidDatabindingOrderItemQtyORAndroidDatabindingOrderItemNullableQtyORInt0 = "x" + (java.lang.String) null;
            }
        }
        else {
            // These nulls only satisfy definite assignment; the updates below run under the same
            // 0x3 test.
            androidDatabindingOrderItemNullableTimes = null;
            androidDatabindingOrderItemNullableParentImage = null;
            androidDatabindingOrderItemNullableTitle = null;
            androidDatabindingOrderItemPrice = null;
            AndroidDatabindingOrderItemQtyORAndroidDatabindingOrderItemNullableQtyORInt0 = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image string is passed as read, null included, to the loader.
            ViewBindings.loadRoundedImage(this.parentImage , androidDatabindingOrderItemNullableParentImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, androidDatabindingOrderItemPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, AndroidDatabindingOrderItemQtyORAndroidDatabindingOrderItemNullableQtyORInt0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timesText, androidDatabindingOrderItemNullableTimes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, androidDatabindingOrderItemNullableTitle);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the mask under the lock that the setter and executeBindings share.
            return dirtyFlags != 0;
        }
    }
    public void forceRebind() {
        // Replaces the mask with the full-refresh bit, which re-reads every property on the next
        // pass.
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 24 is accepted; a value that is not an OrderItemVO throws ClassCastException at
        // the cast.
        if (24 == variableId) {
            setOrderItem((OrderItemVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // Same effect as forceRebind.
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

/*
 * Fills an order-detail screen from one ResourceV5OrderDetailResponse. The constructor resolves 26
 * view slots with mapBindings and schedules a first bind. setOrderDetail stores the response, sets
 * bit 0x1 in dirtyFlags and requests a rebind. executeBindings later takes and clears the flags
 * under the object's lock, reads the response's getters and writes ten TextViews. dirtyFlags is
 * the only state the setter and the binding pass share, which is why each access to it is
 * synchronized. Views in slots 12 to 25 are exposed to callers and never written here.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5OrderDetailResponse;
import cn.telvobex.support.view.LoadingMaskView;

public class ResourceOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a layout view id to its slot in the array mapBindings returns; it is filled once, in
     * the static block, before any instance exists.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView callPhoneImage;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final ImageView qrImage;
    @NonNull
    public final Button showMapButton;
    @NonNull
    public final TextView showPageTipText;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    private final FrameLayout containerLayout;
    @NonNull
    public final TextView attentionText;
    @NonNull
    public final ListView orderItemList;
    @NonNull
    public final TextView orderNoText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView invoiceTitleText;
    @NonNull
    public final TextView invoiceTypeText;
    @NonNull
    public final TextView payModeText;
    @NonNull
    public final TextView qyshText;
    @NonNull
    public final TextView qtyText;
    @NonNull
    public final TextView verificationCodeText;
    @NonNull
    public final TextView totalPriceText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView resNameText;
    @NonNull
    public final TextView unitPriceText;
    @NonNull
    private final TextView messageText;
    @NonNull
    private final LinearLayout infoLayout;
    @NonNull
    public final TextView peopleNameText;
    @NonNull
    public final TextView phoneText;
    /**
     * Slot 12, matched by R.id.toolbar_layout; mapBindings leaves it null when the inflated view
     * tree has no view with that id, so check it before use.
     */
    @Nullable
    public final View toolbarLayout;
    @Nullable
    private ResourceV5OrderDetailResponse orderDetail;
    /**
     * Bit 0x1 means orderDetail changed and 0x2 means everything must be rebound; the start value
     * -1L has every bit set, so hasPendingBindings already reports work before the constructor's
     * invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    static {
        // Slots 12 to 25 are found by view id; slots 0 to 11 come from binding tags in the layout,
        // which is why exactly those views have their tag cleared in the constructor.
        sViewsWithIds.put(R.id.toolbar_layout, 12);
        sViewsWithIds.put(R.id.srcoll_warp, 13);
        sViewsWithIds.put(R.id.show_page_tip, 14);
        sViewsWithIds.put(R.id.qr_image, 15);
        sViewsWithIds.put(R.id.verification_code, 16);
        sViewsWithIds.put(R.id.tv_attention, 17);
        sViewsWithIds.put(R.id.call_phone, 18);
        sViewsWithIds.put(R.id.show_map, 19);
        sViewsWithIds.put(R.id.tv_invoice_type, 20);
        sViewsWithIds.put(R.id.tv_invoice_title, 21);
        sViewsWithIds.put(R.id.tv_qysh, 22);
        sViewsWithIds.put(R.id.order_item_list, 23);
        sViewsWithIds.put(R.id.tv_pay_mode, 24);
        sViewsWithIds.put(R.id.loading_mask_view, 25);
    }

    public ResourceOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 26 slots are the 12 tagged views plus the 14 id-mapped ones; each cast index below
        // must match the slot assigned by tag or in the static block, or the cast throws
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.callPhoneImage = (ImageView) bindings[18];
        this.loadingMaskView = (LoadingMaskView) bindings[25];
        this.containerLayout = (FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view, so the view's tag is
        // free for other use.
        this.containerLayout.setTag(null);
        this.infoLayout = (LinearLayout) bindings[1];
        this.infoLayout.setTag(null);
        this.messageText = (TextView) bindings[8];
        this.messageText.setTag(null);
        this.orderItemList = (ListView) bindings[23];
        this.qrImage = (ImageView) bindings[15];
        this.showMapButton = (Button) bindings[19];
        this.showPageTipText = (TextView) bindings[14];
        this.scrollContainer = (ScrollView) bindings[13];
        this.toolbarLayout = (View) bindings[12];
        this.attentionText = (TextView) bindings[17];
        this.phoneText = (TextView) bindings[5];
        this.phoneText.setTag(null);
        this.peopleNameText = (TextView) bindings[4];
        this.peopleNameText.setTag(null);
        this.addressText = (TextView) bindings[3];
        this.addressText.setTag(null);
        this.invoiceTitleText = (TextView) bindings[21];
        this.invoiceTypeText = (TextView) bindings[20];
        this.payModeText = (TextView) bindings[24];
        this.qyshText = (TextView) bindings[22];
        this.qtyText = (TextView) bindings[9];
        this.qtyText.setTag(null);
        this.verificationCodeText = (TextView) bindings[16];
        this.totalPriceText = (TextView) bindings[10];
        this.totalPriceText.setTag(null);
        this.dateText = (TextView) bindings[7];
        this.dateText.setTag(null);
        this.resNameText = (TextView) bindings[2];
        this.resNameText.setTag(null);
        this.unitPriceText = (TextView) bindings[11];
        this.unitPriceText.setTag(null);
        this.orderNoText = (TextView) bindings[6];
        this.orderNoText.setTag(null);
        setRootTag(root);
        // Schedules the first bind with flag 2, so the tagged TextViews are set even if
        // setOrderDetail is never called; they then receive null or text built from null.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the super constructor was given a local field
        // count of 0, so there is never a field change to react to.
        return false;
    }

    /**
     * The new value is not compared with the old one. Each call marks the binding dirty, notifies
     * property id 46 and requests a rebind, and the views change later in executeBindings rather
     * than during this call.
     */
    public void setOrderDetail(@Nullable ResourceV5OrderDetailResponse orderDetail) {
        this.orderDetail = orderDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked step means a setOrderDetail that arrives
        // mid-pass sets its bit again and causes a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String orderDetailPeopleName = null;
        String orderDetailAddress = null;
        String orderDetailPrice = null;
        String orderDetailPeoplePhone = null;
        String orderDetailQty = null;
        String orderDetailOrderdate = null;
        String orderDetailRes_name = null;
        Object orderDetailTotalPrice = null;
        String orderDetailOrderno = null;
        ResourceV5OrderDetailResponse orderDetail = this.orderDetail;
        String orderDetailPeopleMessage = null;
        String orderDetailQtyText = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null response every string stays null, and the concatenations below then
                // give "null件" and "¥null" because Java renders a null operand as null; with qty
                // "2" and totalPrice 15 they give "2件" and "¥15".
                if (orderDetail != null) {
                    // read orderDetail.peopleName
                    orderDetailPeopleName = orderDetail.getPeopleName();
                    // read orderDetail.address
                    orderDetailAddress = orderDetail.getAddress();
                    // read orderDetail.peoplePhone
                    orderDetailPeoplePhone = orderDetail.getPeoplePhone();
                    // read orderDetail.qty
                    orderDetailQty = orderDetail.getQty();
                    // read orderDetail.orderdate
                    orderDetailOrderdate = orderDetail.getOrderdate();
                    // read orderDetail.res_name
                    orderDetailRes_name = orderDetail.getRes_name();
                    // read orderDetail.totalPrice
                    orderDetailTotalPrice = orderDetail.getTotalPrice();
                    // read orderDetail.orderno
                    orderDetailOrderno = orderDetail.getOrderno();
                    // read orderDetail.peopleMessage
                    orderDetailPeopleMessage = orderDetail.getPeopleMessage();
                }


                // read ((orderDetail.qty) + ("件"))
                orderDetailQtyText = orderDetailQty + "件";
                // read ("¥" + orderDetail.totalPrice)
                orderDetailPrice = "¥" + orderDetailTotalPrice;
        }
        // Same 0x3 test as above, so the ten setText calls run only in a pass where the values
        // were just computed; otherwise the null locals would blank the views.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, orderDetailPeopleMessage);
            TextViewBindingAdapter.setText(this.phoneText, orderDetailPeoplePhone);
            TextViewBindingAdapter.setText(this.peopleNameText, orderDetailPeopleName);
            TextViewBindingAdapter.setText(this.addressText, orderDetailAddress);
            TextViewBindingAdapter.setText(this.dateText, orderDetailOrderdate);
            TextViewBindingAdapter.setText(this.orderNoText, orderDetailOrderno);
            TextViewBindingAdapter.setText(this.unitPriceText, orderDetailPrice);
            TextViewBindingAdapter.setText(this.resNameText, orderDetailRes_name);
            TextViewBindingAdapter.setText(this.totalPriceText, orderDetailPrice);
            TextViewBindingAdapter.setText(this.qtyText, orderDetailQtyText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 46 is the id that setOrderDetail also reports. Any other id returns false, so the caller
        // learns this layout has no such variable; a value of another type throws
        // ClassCastException.
        if (46 == variableId) {
            setOrderDetail((ResourceV5OrderDetailResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}

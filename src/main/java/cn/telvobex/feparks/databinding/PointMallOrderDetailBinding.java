/*
 * Binds a point-mall order and a delivery address onto the order-detail views. setOrder and
 * setAddress each store their object, mark a dirty bit and request a rebind. executeBindings later
 * takes and clears those bits under the lock, then writes texts, visibility and clickability only
 * into the view groups whose bits are set. Order data drives the titles, fees, logistics rows and
 * action button through the status strings "10" to "40" and consum_type "2"; address data drives
 * the receiver rows and the combined address line. The order is registered for change events,
 * which come back through onFieldChange, while address views change only on a new setAddress call
 * or invalidateAll.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.pointmall.PointMallOrderVO;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.support.view.banner.BannerView;

public class PointMallOrderDetailBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 28);
        sViewsWithIds.put(R.id.goods_details_layout, 29);
        sViewsWithIds.put(R.id.banner, 30);
        sViewsWithIds.put(R.id.address_tip_tv, 31);
        sViewsWithIds.put(R.id.qr_layout, 32);
        sViewsWithIds.put(R.id.qr_image, 33);
        sViewsWithIds.put(R.id.btn_layout, 34);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout deliveryLayout;
    @NonNull
    public final TextView addressTipTv;
    @NonNull
    public final TextView addressDetailTv;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final BannerView banner;
    @NonNull
    public final LinearLayout btnLayout;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final LinearLayout goodsDetailsLayout;
    @NonNull
    private final TextView titleTv;
    @NonNull
    private final TextView addressTipLayout;
    @NonNull
    private final View titleDivider;
    @NonNull
    private final LinearLayout logisticsLayout;
    @NonNull
    private final TextView ordersNumTv;
    @NonNull
    private final View logisticsDivider;
    @NonNull
    private final LinearLayout companyLayout;
    @NonNull
    private final TextView createTimeTv;
    @NonNull
    private final View companyDivider;
    @NonNull
    private final LinearLayout trackingLayout;
    @NonNull
    private final TextView companyTv;
    @NonNull
    private final View trackingDivider;
    @NonNull
    private final LinearLayout numberLayout;
    @NonNull
    private final TextView trackingNumberTv;
    @NonNull
    private final View numberDivider;
    @NonNull
    private final TextView markDescTv;
    @NonNull
    private final TextView countTv;
    @NonNull
    public final TextView receiverNameTv;
    @NonNull
    public final TextView hintTv;
    @NonNull
    public final TextView receiverPhoneTv;
    @NonNull
    public final ImageView qrImage;
    @NonNull
    public final RelativeLayout qrLayout;
    @NonNull
    public final EditText remarkEdit;
    @NonNull
    public final TextView feeTv;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final TextView totalFeeTv;
    /**
     * Held as a plain reference with no observable registration, unlike order.
     */
    @Nullable
    private AddressVO address;
    @Nullable
    private PointMallOrderVO order;
    // dirty bits: 0x1 order, 0x2 address, 0x4 order status, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public PointMallOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; only slot 0, used by order, is ever registered.
        super(bindingComponent, root, 1);
        // Fills a 35-entry array: indices 0–27 are the bound views located through their binding
        // tags, and 28–34 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.deliveryLayout = (RelativeLayout) bindings[5];
        // Clearing the tag that mapBindings used to locate the view frees the view's tag for other
        // use; every bound view from 0 to 27 gets the same treatment below.
        this.deliveryLayout.setTag(null);
        this.addressTipTv = (TextView) bindings[31];
        this.addressDetailTv = (TextView) bindings[8];
        this.addressDetailTv.setTag(null);
        this.arrowImage = (ImageView) bindings[9];
        this.arrowImage.setTag(null);
        this.banner = (BannerView) bindings[30];
        this.btnLayout = (LinearLayout) bindings[34];
        this.actionButton = (TextView) bindings[27];
        this.actionButton.setTag(null);
        this.goodsDetailsLayout = (LinearLayout) bindings[29];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTv = (TextView) bindings[1];
        this.titleTv.setTag(null);
        this.addressTipLayout = (TextView) bindings[10];
        this.addressTipLayout.setTag(null);
        this.titleDivider = (View) bindings[11];
        this.titleDivider.setTag(null);
        this.logisticsLayout = (LinearLayout) bindings[12];
        this.logisticsLayout.setTag(null);
        this.ordersNumTv = (TextView) bindings[13];
        this.ordersNumTv.setTag(null);
        this.logisticsDivider = (View) bindings[14];
        this.logisticsDivider.setTag(null);
        this.companyLayout = (LinearLayout) bindings[15];
        this.companyLayout.setTag(null);
        this.createTimeTv = (TextView) bindings[16];
        this.createTimeTv.setTag(null);
        this.companyDivider = (View) bindings[17];
        this.companyDivider.setTag(null);
        this.trackingLayout = (LinearLayout) bindings[18];
        this.trackingLayout.setTag(null);
        this.companyTv = (TextView) bindings[19];
        this.companyTv.setTag(null);
        this.trackingDivider = (View) bindings[20];
        this.trackingDivider.setTag(null);
        this.numberLayout = (LinearLayout) bindings[21];
        this.numberLayout.setTag(null);
        this.trackingNumberTv = (TextView) bindings[22];
        this.trackingNumberTv.setTag(null);
        this.numberDivider = (View) bindings[23];
        this.numberDivider.setTag(null);
        this.markDescTv = (TextView) bindings[24];
        this.markDescTv.setTag(null);
        this.countTv = (TextView) bindings[3];
        this.countTv.setTag(null);
        this.receiverNameTv = (TextView) bindings[6];
        this.receiverNameTv.setTag(null);
        this.hintTv = (TextView) bindings[26];
        this.hintTv.setTag(null);
        this.receiverPhoneTv = (TextView) bindings[7];
        this.receiverPhoneTv.setTag(null);
        this.qrImage = (ImageView) bindings[33];
        this.qrLayout = (RelativeLayout) bindings[32];
        this.remarkEdit = (EditText) bindings[25];
        this.remarkEdit.setTag(null);
        this.feeTv = (TextView) bindings[2];
        this.feeTv.setTag(null);
        this.toolbarLayout = (View) bindings[28];
        this.totalFeeTv = (TextView) bindings[4];
        this.totalFeeTv.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the invalidate-all bit 0x8 and schedules the first
        // pass, which fills every group.
        invalidateAll();
    }

    /**
     * fieldId 0 sets 0x1, so every order field is read again. fieldId 51 sets only 0x4, which
     * reruns the status-driven logic under mask 0xd but skips the text block guarded by 0x9. A
     * true result tells the base class the change concerns this binding; any other id is ignored.
     */
    private boolean onOrderChanged(PointMallOrderVO orderVO, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setOrder(@Nullable PointMallOrderVO order) {
        // Moves the slot-0 listener from the previous order to this one, so later changes from
        // this order arrive in onFieldChange with localFieldId 0.
        this.updateRegistration(0, order);
        this.order = order;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Reports a change of variable id 57; requestRebind then schedules executeBindings instead
        // of binding right away.
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Nothing registers the address, so edits inside the same AddressVO stay unseen until this
     * setter or invalidateAll runs again.
     */
    public void setAddress(@Nullable AddressVO address) {
        this.address = address;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onOrderChanged((PointMallOrderVO) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the bits and resetting them in one locked step means a setter called during the
        // pass sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String orderOrdersNum = null;
        boolean notUntraded = false;
        String orderCreateTime = null;
        boolean isVirtual = false;
        String orderTotal = null;
        String orderLogisticsNumber = null;
        String addressTrueName = null;
        String feeInfo = null;
        int untradedGoneVisibility = 0;
        String orderStatus = null;
        PointMallOrderVO order = this.order;
        String addressAddr = null;
        String countText = null;
        String orderTitle = null;
        String orderLogisticsCompany = null;
        int noAddressVisibility = 0;
        AddressVO address = this.address;
        String orderConsumType = null;
        boolean isShipped = false;
        boolean isUntraded = false;
        boolean shippedEnabled = false;
        String orderBuyCount = null;
        String orderMarkDesc = null;
        String orderLeaveDesc = null;
        int isVirtualGoodVisible = 0;
        int untradedVisibility = 0;
        String addressMobPhone = null;

        // 0xd is order (0x1), status (0x4) and all (0x8). The higher bits set below exist only in
        // this local copy: each records which branch a condition took, so that later blocks
        // compute only the values that branch needs.
        if ((dirtyFlags & 0xdL) != 0) {

            // On a status-only change (0x4) these strings stay null, but no view is written with
            // them, because the text block at the end also requires 0x9.
            if ((dirtyFlags & 0x9L) != 0) {
                if (order != null) {
                    orderOrdersNum = order.getOrders_num();
                    orderCreateTime = order.getCreate_time();
                    orderTotal = order.getTotal();
                    orderLogisticsNumber = order.getLogistics_number();
                    feeInfo = order.getFeeInfo();
                    orderTitle = order.getTitle();
                    orderLogisticsCompany = order.getLogistics_company();
                    orderConsumType = order.getConsum_type();
                    orderBuyCount = order.getBuy_count();
                    orderMarkDesc = order.getMark_desc();
                    orderLeaveDesc = order.getLeaveDesc();
                }

                isVirtual = ("2").equals(orderConsumType);
                // With a null order or null buy_count this gives "×null".
                countText = "×" + orderBuyCount;

                if ((dirtyFlags & 0x9L) != 0) {
                    if (isVirtual) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                isVirtualGoodVisible = isVirtual ? View.VISIBLE : View.GONE;
            }

            if (order != null) {
                orderStatus = order.getStatus();
            }

            // Status "30" counts as shipped and "10" as untraded; a null order leaves orderStatus
            // null, so both are false.
            isShipped = ("30").equals(orderStatus);
            isUntraded = ("10").equals(orderStatus);

            // For example, status "20" sets 0x1000 and 0x400000000 (not shipped) here, then
            // 0x40000, 0x1000000 and 0x4000000000 (not untraded) below.
            if ((dirtyFlags & 0xdL) != 0) {
                if (isShipped) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x200000000L;
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x400000000L;
                }
            }

            if ((dirtyFlags & 0xdL) != 0) {
                if (isUntraded) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000000L;
                }
            }

            notUntraded = !isUntraded;
            untradedGoneVisibility = isUntraded ? View.GONE : View.VISIBLE;
            untradedVisibility = isUntraded ? View.VISIBLE : View.GONE;

            // Exactly one of 0x8000 or 0x4000 is set; together with the 0x2000000 set for
            // untraded, this makes the isVirtual recheck further down run on every order change.
            if ((dirtyFlags & 0xdL) != 0) {
                if (notUntraded) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            shippedEnabled = ViewDataBinding.safeUnbox(isShipped);
        }

        boolean hasAddr = false;
        if ((dirtyFlags & 0xaL) != 0) {
            boolean noAddress = address == null;

            if ((dirtyFlags & 0xaL) != 0) {
                if (noAddress) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }

            if (address != null) {
                addressTrueName = address.getTrue_name();
                addressAddr = address.getAddr();
                addressMobPhone = address.getMob_phone();
            }

            noAddressVisibility = noAddress ? View.VISIBLE : View.GONE;
            hasAddr = addressAddr != null;

            if ((dirtyFlags & 0xaL) != 0) {
                if (hasAddr) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        boolean isReceived = false;
        // The mask joins not shipped (0x1000, 0x400000000), not untraded (0x8000) and untraded
        // (0x2000000). isVirtual is therefore recomputed even when the 0x9 block was skipped, and
        // status "40" (isReceived) is checked only when the order is not shipped.
        if ((dirtyFlags & 0x402009000L) != 0) {

            if ((dirtyFlags & 0x400001000L) != 0) {
                if (order != null) {
                    orderStatus = order.getStatus();
                }
                isReceived = ("40").equals(orderStatus);

                if ((dirtyFlags & 0x400000000L) != 0) {
                    if (isReceived) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            }

            if ((dirtyFlags & 0x2008000L) != 0) {
                if (order != null) {
                    orderConsumType = order.getConsum_type();
                }
                isVirtual = ("2").equals(orderConsumType);

                if ((dirtyFlags & 0x9L) != 0) {
                    if (isVirtual) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
            }
        }

        String addressAddress = null;
        boolean hasAddress = false;
        // 0x80 was set only when getAddr() returned non-null, so getAddress() is read only in that
        // case.
        if ((dirtyFlags & 0x80L) != 0) {
            if (address != null) {
                addressAddress = address.getAddress();
            }
            hasAddress = addressAddress != null;
        }

        // For example, addr "A" and address "B" set 0x800000 and later give fullAddress "AB". If
        // either is null, hasAddress is false and the address line gets "".
        if ((dirtyFlags & 0xaL) != 0) {
            // both addr and address have to be present
            hasAddress = hasAddr && hasAddress;

            if ((dirtyFlags & 0xaL) != 0) {
                if (hasAddress) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        } else {
            hasAddress = false;
        }

        boolean shippedOrReceived = false;
        boolean deliveryClickable = false;
        int trackingVisibility = 0;
        int arrowVisibility = 0;
        if ((dirtyFlags & 0xdL) != 0) {
            // isReceived was never computed for a shipped order and stays false, but the OR still
            // holds because isShipped is true, so this covers status "30" or "40".
            shippedOrReceived = isShipped || isReceived;
            // Tracking rows need a traded order with consum_type "2"; the delivery arrow and
            // clickability need an untraded order with consum_type "2".
            boolean showTracking = notUntraded && isVirtual;
            boolean untradedVirtual = isUntraded && isVirtual;

            if ((dirtyFlags & 0xdL) != 0) {
                if (shippedOrReceived) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            if ((dirtyFlags & 0xdL) != 0) {
                if (showTracking) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }

            if ((dirtyFlags & 0xdL) != 0) {
                if (untradedVirtual) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                }
            }

            trackingVisibility = showTracking ? View.VISIBLE : View.GONE;
            arrowVisibility = untradedVirtual ? View.VISIBLE : View.GONE;
            deliveryClickable = ViewDataBinding.safeUnbox(untradedVirtual);
        }

        boolean isPendingShipment = false;
        String pendingShipmentText = null;
        // Both bits mean neither shipped nor received; only then is status "20" checked, and its
        // fixed label is used, with "" for every other status.
        if ((dirtyFlags & 0x40000010L) != 0) {
            isPendingShipment = ("20").equals(orderStatus);

            if ((dirtyFlags & 0x40000000L) != 0) {
                if (isPendingShipment) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            if ((dirtyFlags & 0x40000000L) != 0) {
                if (isPendingShipment) {
                    pendingShipmentText = "待发货";
                } else {
                    pendingShipmentText = "";
                }
            }
        }

        String fullAddress = null;
        if ((dirtyFlags & 0x800000L) != 0) {
            if (address != null) {
                addressAddress = address.getAddress();
            }
            fullAddress = addressAddr + addressAddress;
        }

        int actionVisibility = 0;
        if ((dirtyFlags & 0xdL) != 0) {
            // Status "30" or "40" forces the flag on, so the action button is visible for "20",
            // "30" and "40"; for example, "10" hides it.
            if (shippedOrReceived) {
                isPendingShipment = true;
            }

            if ((dirtyFlags & 0xdL) != 0) {
                if (isPendingShipment) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            actionVisibility = isPendingShipment ? View.VISIBLE : View.GONE;
        }

        String addressText = null;
        if ((dirtyFlags & 0xaL) != 0) {
            addressText = hasAddress ? fullAddress : "";
        }

        String actionText = null;
        // 0x400000000 means not shipped: status "40" gets the received label, and any other status
        // gets pendingShipmentText (the "20" label or "").
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (isReceived) {
                actionText = "已收货";
            } else {
                actionText = pendingShipmentText;
            }
        }

        // Status "30" overrides the text with the confirm label. When no order bit is dirty,
        // actionText is null, but the action views are not written in that case.
        if ((dirtyFlags & 0xdL) != 0) {
            if (isShipped) {
                actionText = "确认收货";
            }
        } else {
            actionText = null;
        }

        // Order text group. deliveryLayout and titleDivider are visible only when consum_type is
        // "2".
        if ((dirtyFlags & 0x9L) != 0) {
            this.deliveryLayout.setVisibility(isVirtualGoodVisible);
            TextViewBindingAdapter.setText(this.titleTv, orderTitle);
            this.titleDivider.setVisibility(isVirtualGoodVisible);
            TextViewBindingAdapter.setText(this.ordersNumTv, orderOrdersNum);
            TextViewBindingAdapter.setText(this.createTimeTv, orderCreateTime);
            TextViewBindingAdapter.setText(this.companyTv, orderLogisticsCompany);
            TextViewBindingAdapter.setText(this.trackingNumberTv, orderLogisticsNumber);
            TextViewBindingAdapter.setText(this.markDescTv, orderMarkDesc);
            TextViewBindingAdapter.setText(this.countTv, countText);
            // leaveDesc becomes the hint of the remark box, not its text.
            this.remarkEdit.setHint(orderLeaveDesc);
            TextViewBindingAdapter.setText(this.feeTv, feeInfo);
            TextViewBindingAdapter.setText(this.totalFeeTv, orderTotal);
        }
        // Status group. The action button is clickable and enabled only for status "30".
        // Logistics, company and mark rows hide for "10", while hintTv and remarkEdit show only
        // for "10".
        if ((dirtyFlags & 0xdL) != 0) {
            this.deliveryLayout.setClickable(deliveryClickable);
            this.arrowImage.setVisibility(arrowVisibility);
            TextViewBindingAdapter.setText(this.actionButton, actionText);
            this.actionButton.setClickable(shippedEnabled);
            this.actionButton.setEnabled(shippedEnabled);
            this.actionButton.setVisibility(actionVisibility);
            this.logisticsLayout.setVisibility(untradedGoneVisibility);
            this.logisticsDivider.setVisibility(untradedGoneVisibility);
            this.companyLayout.setVisibility(untradedGoneVisibility);
            this.companyDivider.setVisibility(untradedGoneVisibility);
            this.trackingLayout.setVisibility(trackingVisibility);
            this.trackingDivider.setVisibility(trackingVisibility);
            this.numberLayout.setVisibility(trackingVisibility);
            this.numberDivider.setVisibility(trackingVisibility);
            this.markDescTv.setVisibility(untradedGoneVisibility);
            this.hintTv.setVisibility(untradedVisibility);
            this.remarkEdit.setVisibility(untradedVisibility);
        }
        // Address group. addressTipLayout shows only when no address is set; with a null address
        // the name and phone views get null.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.addressDetailTv, addressText);
            this.addressTipLayout.setVisibility(noAddressVisibility);
            TextViewBindingAdapter.setText(this.receiverNameTv, addressTrueName);
            TextViewBindingAdapter.setText(this.receiverPhoneTv, addressMobPhone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Overwrites the flags rather than OR-ing them. 0x8 lies in all three group masks (0x9, 0xd,
     * 0xa), so the next pass rewrites every view.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 57 routes to setOrder and id 4 to setAddress; a value of the wrong type fails the
        // cast with ClassCastException, and unknown ids return false.
        if (57 == variableId) {
            setOrder((PointMallOrderVO) variable);
        } else if (4 == variableId) {
            setAddress((AddressVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

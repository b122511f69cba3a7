/*
 * Styles one ResOrderVO row by its integer status. It sets the start time, order string and end
 * description texts, picks three text colors and a background drawable, and applies them all when
 * bit 0x1 or 0x2 is set. Status 0 gives primary, red and secondary text colors; every other status
 * turns all three texts white. The background is chosen through a cascade of local branch bits:
 * status 1 selects the used drawable, 2 the choose drawable, 3 the timeout drawable and any other
 * value the default. setOrder, or setVariable with id 57, stores the order and requests a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ResOrderVO;

public class ResOrderItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    private final TextView endDescView;

    @NonNull
    private final TextView orderStrView;

    @NonNull
    public final TextView startTimeView;

    /**
     * Bits 0x1 and 0x2 are the inputs; executeBindings adds higher bits only in its local copy to
     * steer the background choice.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private ResOrderVO mOrder;

    public ResOrderItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout, slot 1 the start time, slot 2 the end description and slot 3
        // the order string.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.endDescView = (TextView) bindings[2];
        this.endDescView.setTag(null);
        this.orderStrView = (TextView) bindings[3];
        this.orderStrView.setTag(null);
        this.startTimeView = (TextView) bindings[1];
        this.startTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setOrder(@Nullable ResOrderVO order) {
        // Written outside the lock; only the dirty bit is guarded.
        this.mOrder = order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags; 0x2 alone passes every 0x3 check, so no step is skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so an order set during this pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String orderStr = null;
        int startTimeColor = 0;
        // Stays 0 when the order is null, so a missing order is styled as status 0 with the
        // default background.
        int orderStatusInt0 = 0;
        ResOrderVO order = mOrder;
        int orderStrColor = 0;
        boolean orderStatusInt1 = false;
        java.lang.String orderEnddesc = null;
        boolean orderStatusInt2 = false;
        int endDescColor = 0;
        // Has no initializer, so each path assigns it: the order branch, the null-order branch and
        // the outer else.
        java.lang.String orderStarttime;

        if ((dirtyFlags & 0x3L) != 0) {

            if (order != null) {
                // read order.orderStr
                orderStr = order.getOrderStr();
                // read order.status
                orderStatusInt0 = order.getStatus();
                // read order.enddesc
                orderEnddesc = order.getEnddesc();
                // read order.starttime
                orderStarttime = order.getStarttime();
            } else {
                orderStarttime = null;
            }

            // read order.status == 0
            boolean orderTimeTest0 = orderStatusInt0 == 0;
            // read order.status == 1
            orderStatusInt1 = orderStatusInt0 == 1;
            // Bits 0x8, 0x80 and 0x800, or 0x4, 0x40 and 0x400, record the result of the status-0
            // test shared by the three colors.
            if ((dirtyFlags & 0x3L) != 0) {
                if (orderTimeTest0) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
            // 0x20 marks status 1; 0x10 marks any other status and gates the next two tests.
            if ((dirtyFlags & 0x3L) != 0) {
                if (orderStatusInt1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read order.status == 0 ? @color/primary_text : @color/white
            startTimeColor = orderTimeTest0 ? getColorFromResource(startTimeView, R.color.primary_text) : getColorFromResource(startTimeView, R.color.white);
            // read order.status == 0 ? @color/text_red_color : @color/white
            orderStrColor = orderTimeTest0 ? getColorFromResource(orderStrView, R.color.text_red_color) : getColorFromResource(orderStrView, R.color.white);
            // read order.status == 0 ? @color/secondary_text : @color/white
            endDescColor = orderTimeTest0 ? getColorFromResource(endDescView, R.color.secondary_text) : getColorFromResource(endDescView, R.color.white);
        } else {
            orderStarttime = null;
        }
        // Runs only when status is not 1. It reads status from the order again and sets 0x100 when
        // status is also not 2, which enables the timeout-or-default choice.
        if ((dirtyFlags & 0x10L) != 0) {
            if (order != null) {
                // read order.status
                orderStatusInt0 = order.getStatus();
            }
            // read order.status == 2
            orderStatusInt2 = orderStatusInt0 == 2;
            if ((dirtyFlags & 0x10L) != 0) {
                if (orderStatusInt2) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // background by status: 1 used, 2 chosen, 3 timeout, otherwise default
        Drawable drawableRootLayout;
        // Reached only for statuses other than 1 and 2: status 3 picks the timeout drawable, and
        // any other value, such as 0 or 7, picks the default.
        if ((dirtyFlags & 0x100L) != 0) {
            // read order.status == 3
            boolean orderStatusInt3 = orderStatusInt0 == 3;
            if ((dirtyFlags & 0x100L) != 0) {
                if (orderStatusInt3) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            drawableRootLayout = orderStatusInt3 ? getDrawableFromResource(rootLayout, R.drawable.order_status_timeout) : getDrawableFromResource(rootLayout, R.drawable.order_status_default);
        } else {
            drawableRootLayout = null;
        }
        // For status 2, the drawable is still null here because the 0x100 block was skipped, and
        // it becomes the choose drawable. For status 1, bit 0x10 is clear, so the drawable is
        // reset to null before the next step.
        if ((dirtyFlags & 0x10L) != 0) {
            if (orderStatusInt2) {
                drawableRootLayout = getDrawableFromResource(rootLayout, R.drawable.order_status_choose);
            }
        } else {
            drawableRootLayout = null;
        }
        // Last step: status 1 gets the used drawable. Trace for status 3: 0x10 is set, 0x100 is
        // set, timeout is chosen, and the two later steps leave it unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            if (orderStatusInt1) {
                drawableRootLayout = getDrawableFromResource(rootLayout, R.drawable.order_status_used);
            }
        } else {
            drawableRootLayout = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The background and all three colors are applied in the same pass as the texts, so a
            // status change restyles the whole row at once.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, drawableRootLayout);
            this.endDescView.setTextColor(endDescColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endDescView, orderEnddesc);
            this.orderStrView.setTextColor(orderStrColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderStrView, orderStr);
            this.startTimeView.setTextColor(startTimeColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeView, orderStarttime);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is handled and other ids return false. A value that is not a ResOrderVO under
        // 57 fails the cast.
        if (57 == variableId) {
            setOrder((ResOrderVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

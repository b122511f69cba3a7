/*
 * Concrete member card binding for a pay layout that uses the same view ids as the balance
 * variant. It fills the base class view fields and binds a member card response to the balance and
 * card number texts. A card passed to `setMemberCard`, or to `setVariable` with id 8, is stored
 * and marked dirty. The next `executeBindings` builds the two strings from string resources and
 * the card's balance and card number. Every other view is left for calling code to drive through
 * the base fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.MemberCardInfoResponse;
import cn.telvobex.support.view.DrawableCenterTextView;
import cn.telvobex.support.view.LoadingMaskView;

public class MemberCardPayBinding2 extends MemberCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 3 to 19 are views found by id; slot 0 is the root and slots 1 and 2 are the two
        // bound texts, giving 20 slots in all.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_layout, 3);
        viewsWithIds.put(R.id.balance_layout, 4);
        viewsWithIds.put(R.id.balance_tv, 5);
        viewsWithIds.put(R.id.parkname, 6);
        viewsWithIds.put(R.id.action_line1, 7);
        viewsWithIds.put(R.id.pay_handle, 8);
        viewsWithIds.put(R.id.recharge_btn, 9);
        viewsWithIds.put(R.id.pay_btn, 10);
        viewsWithIds.put(R.id.action_line2, 11);
        viewsWithIds.put(R.id.pay_handle2, 12);
        viewsWithIds.put(R.id.transfer_btn, 13);
        viewsWithIds.put(R.id.scan_btn, 14);
        viewsWithIds.put(R.id.action_line3, 15);
        viewsWithIds.put(R.id.action_line4, 16);
        viewsWithIds.put(R.id.consume_list_btn, 17);
        viewsWithIds.put(R.id.action_line5, 18);
        viewsWithIds.put(R.id.loading_mask_view, 19);
    }
    // 0x1: member card changed, 0x2: invalidate all
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public MemberCardPayBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` runs as the argument of `this(...)` because `super()` must be the first
        // statement and the base constructor already needs the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }
    private MemberCardPayBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must line up with the base constructor parameter in the same position; for
        // example, slot 1 is the balance text and slot 2 is the card number text.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (View) bindings[11]
            , (View) bindings[15]
            , (View) bindings[16]
            , (View) bindings[18]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[17]
            , (LoadingMaskView) bindings[19]
            , (TextView) bindings[6]
            , (DrawableCenterTextView) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (DrawableCenterTextView) bindings[9]
            , (DrawableCenterTextView) bindings[14]
            , (View) bindings[3]
            , (DrawableCenterTextView) bindings[13]
            );
        this.balanceValue.setTag(null);
        this.cardNoTv.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and requests a rebind, so the texts are written once even
        // before any card is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the flags, and true again after any
            // `setMemberCard`.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMemberCard(@Nullable MemberCardInfoResponse MemberCard) {
        this.memberCard = MemberCard;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String balanceText = null;
        java.lang.String cardNoText = null;
        // Swapping the flags out under the lock keeps a card set during this pass from being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MemberCardInfoResponse memberCard = this.memberCard;

        // After `setMemberCard` alone the flags are 0x1, and after `invalidateAll` alone they are
        // 0x2; either bit passes this 0x3 mask. A null card leaves balance and number null, and
        // concatenation renders each as the text null.
        if ((dirtyFlags & 0x3L) != 0) {

                java.lang.String memberCardCardNo = null;
                java.lang.String memberCardBalance = null;
                if (memberCard != null) {
                    memberCardBalance = memberCard.getBalance();
                    memberCardCardNo = memberCard.getCardNo();
                }

                balanceText = this.balanceValue.getResources().getString(R.string.rmb_unit)
                    + memberCardBalance;

                // Built as the `card_no` label, then the colon, then the number, all read through
                // the card number view's resources.
                cardNoText = this.cardNoTv.getResources().getString(R.string.card_no)
                    + this.cardNoTv.getResources().getString(R.string.colon)
                    + memberCardCardNo;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceValue, balanceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardNoTv, cardNoText);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 8 is refused with false and leaves the stored card unchanged.
        if (8 == variableId) {
            setMemberCard((MemberCardInfoResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}

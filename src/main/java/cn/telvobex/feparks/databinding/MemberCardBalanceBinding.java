/*
 * Fills the member card base binding for a balance screen and binds a member card response to two
 * texts. One is the balance prefixed with a currency unit; the other is the card number prefixed
 * with a label and colon. `setMemberCard` stores the card, marks it dirty and requests a rebind;
 * `executeBindings` then builds both strings from resources and the card's getters and writes
 * them. The recharge, pay, transfer, scan and consume list buttons, the loading mask and the other
 * views are only exposed through the base class fields.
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

public class MemberCardBalanceBinding extends MemberCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Ids for views that carry no binding expression. Slots 1 and 2, the balance and card
        // number texts, are absent here because `mapBindings` finds those bound views by tag.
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

    public MemberCardBalanceBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views must exist before the superclass constructor runs. So this constructor maps
        // them inside the `this(...)` call, the only place that runs before `super()`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }
    private MemberCardBalanceBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor's parameter order. Several parameters
        // share a type such as `View` or `TextView`, so a swapped index still compiles but wires
        // the wrong view to a field.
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
        // Only the two bound texts and the root carried tags to clear; the remaining views were
        // matched by id.
        this.balanceValue.setTag(null);
        this.cardNoTv.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // 8 is the variable id that `setVariable` routes to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String balanceText = null;
        java.lang.String cardNoText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MemberCardInfoResponse memberCard = this.memberCard;

        // 0x3 covers a card change and invalidate all. With a null card both getters are skipped
        // and string concatenation renders each null as the text null after its prefix.
        if ((dirtyFlags & 0x3L) != 0) {

                java.lang.String memberCardCardNo = null;
                java.lang.String memberCardBalance = null;
                if (memberCard != null) {
                    memberCardBalance = memberCard.getBalance();
                    memberCardCardNo = memberCard.getCardNo();
                }

                // For example, a balance of "25.00" yields the `rmb_unit` string followed directly
                // by 25.00, with no space added.
                balanceText = this.balanceValue.getResources().getString(R.string.rmb_unit)
                    + memberCardBalance;

                // The label and the colon are separate resources, joined in this order before the
                // number.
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
        if (8 == variableId) {
            setMemberCard((MemberCardInfoResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Abstract base that holds the views shared by member card layouts as public final fields, plus
 * the card response that subclasses bind. A subclass maps its layout and passes each view to this
 * constructor in parameter order. The shown subclasses implement `setMemberCard` by storing the
 * card in `memberCard` and scheduling a rebind. This class itself binds nothing.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.MemberCardInfoResponse;
import cn.telvobex.support.view.DrawableCenterTextView;
import cn.telvobex.support.view.LoadingMaskView;

public abstract class MemberCardBinding extends ViewDataBinding  {

    @NonNull
    public final View actionLine1;
    @NonNull
    public final View actionLine2;
    @NonNull
    public final View actionLine3;
    @NonNull
    public final View actionLine4;
    @NonNull
    public final View actionLine5;
    @NonNull
    public final TextView balanceValue;
    @NonNull
    public final RelativeLayout balanceLayout;
    @NonNull
    public final TextView balanceTv;
    @NonNull
    public final TextView cardNoTv;
    @NonNull
    public final TextView consumeListBtn;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final TextView parkName;
    @NonNull
    public final DrawableCenterTextView payBtn;
    @NonNull
    public final LinearLayout payHandle;
    @NonNull
    public final LinearLayout payHandle2;
    @NonNull
    public final DrawableCenterTextView rechargeBtn;
    @NonNull
    public final DrawableCenterTextView scanBtn;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final DrawableCenterTextView transferBtn;
    /**
     * Written by a subclass's `setMemberCard` and read back in its `executeBindings`; it may be
     * null, in which case the shown subclasses skip the getters.
     */
    protected MemberCardInfoResponse memberCard;

    /**
     * Fields are assigned one-to-one from the parameters with no checks. The view a field holds
     * therefore depends entirely on the order in which a subclass passes its bindings array
     * entries.
     */
    protected MemberCardBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , View actionLine1
        , View actionLine2
        , View actionLine3
        , View actionLine4
        , View actionLine5
        , TextView balanceValue
        , RelativeLayout balanceLayout
        , TextView balanceTv
        , TextView cardNoTv
        , TextView consumeListBtn
        , LoadingMaskView loadingMaskView
        , TextView parkName
        , DrawableCenterTextView payBtn
        , LinearLayout payHandle
        , LinearLayout payHandle2
        , DrawableCenterTextView rechargeBtn
        , DrawableCenterTextView scanBtn
        , View toolbarLayout
        , DrawableCenterTextView transferBtn
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionLine1 = actionLine1;
        this.actionLine2 = actionLine2;
        this.actionLine3 = actionLine3;
        this.actionLine4 = actionLine4;
        this.actionLine5 = actionLine5;
        this.balanceValue = balanceValue;
        this.balanceLayout = balanceLayout;
        this.balanceTv = balanceTv;
        this.cardNoTv = cardNoTv;
        this.consumeListBtn = consumeListBtn;
        this.loadingMaskView = loadingMaskView;
        this.parkName = parkName;
        this.payBtn = payBtn;
        this.payHandle = payHandle;
        this.payHandle2 = payHandle2;
        this.rechargeBtn = rechargeBtn;
        this.scanBtn = scanBtn;
        this.toolbarLayout = toolbarLayout;
        this.transferBtn = transferBtn;
    }
    /**
     * The variable setter each layout subclass provides; the shown subclasses also reach it
     * through `setVariable` with id 8.
     */
    public abstract void setMemberCard(@Nullable MemberCardInfoResponse MemberCard);
}

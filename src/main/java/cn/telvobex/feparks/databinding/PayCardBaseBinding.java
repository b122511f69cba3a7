/*
 * Declares the common shape of a payment card floor binding: twelve views that a subclass
 * supplies, and three variables (the floor model, an enabled flag and a card image url). Each
 * variable has an abstract setter, which PayCardBinding implements by storing the value, setting
 * its own dirty bit and requesting a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.floor.FloorModelMapVO;

public abstract class PayCardBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout layoutCard;
    @NonNull
    public final TextView textBalance;
    @NonNull
    public final TextView textCardHistory;
    @NonNull

    public final TextView textCardNumber;
    @NonNull
    public final ImageView imageCardSetting;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final RelativeLayout layoutOpenPay;
    @NonNull
    public final ImageView imagePay;
    @NonNull
    public final ImageView imageScan;
    @NonNull
    public final ImageView imageTransfer;
    @NonNull
    public final ImageView imageVoucher;
    @NonNull
    public final TextView textYftTip;
    // variables
    protected FloorModelMapVO floorModel;
    /**
     * Nullable; PayCardBinding unboxes it with safeUnbox, so a null value counts as false.
     */
    protected Boolean enabled;
    /**
     * The card background url, stored by setImageUrl and passed to the image loader unchanged,
     * even when null.
     */
    protected String imageUrl;

    /**
     * localFieldCount is passed straight to ViewDataBinding; PayCardBinding passes 0 because it
     * observes no fields.
     */
    protected PayCardBaseBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , RelativeLayout layoutCard
            , TextView textBalance
            , TextView textCardHistory
            , TextView textCardNumber
            , ImageView imageCardSetting
            , LinearLayout layoutRoot, RelativeLayout layoutOpenPay
            , ImageView imagePay
            , ImageView imageScan
            , ImageView imageTransfer
            , ImageView imageVoucher
            , TextView textYftTip
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutCard = layoutCard;
        this.textBalance = textBalance;
        this.textCardHistory = textCardHistory;
        this.textCardNumber = textCardNumber;
        this.imageCardSetting = imageCardSetting;
        this.layoutRoot = layoutRoot;
        this.layoutOpenPay = layoutOpenPay;
        this.imagePay = imagePay;
        this.imageScan = imageScan;
        this.imageTransfer = imageTransfer;
        this.imageVoucher = imageVoucher;
        this.textYftTip = textYftTip;
    }
    public abstract void setFloorModel(@Nullable FloorModelMapVO floorModel);
    public abstract void setImageUrl(@Nullable String cardImgUrl);
    public abstract void setEnabled(@Nullable Boolean enabled);

}

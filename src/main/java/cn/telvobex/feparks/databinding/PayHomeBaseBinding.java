/*
 * An abstract holder for eleven payment-home view references. PayHomeAltBinding and
 * PayHomeBinding2 both fill it, passing views from their mapped arrays in the same positional
 * order. It adds no binding logic; the subclasses own the dirty flags and the binding pass.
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

public abstract class PayHomeBaseBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout cardLayout;
    @NonNull
    public final LinearLayout findLayout;
    @NonNull
    public final LinearLayout findTipLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout perHomePay;
    @NonNull
    public final LinearLayout payLayout;
    @NonNull
    public final LinearLayout payTipLayout;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final RelativeLayout payButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout voucherLayout;

    /**
     * The parameters are positional and several share a type, so a swapped argument still
     * compiles. The subclasses' casts decide which view ends up in each field. localFieldCount is
     * passed on to ViewDataBinding, and both subclasses give 0.
     */
    protected PayHomeBaseBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                 @Nullable View root_,
                                 int localFieldCount,
                                 RelativeLayout cardLayout,
                                 LinearLayout findLayout,
                                 LinearLayout findTipLayout,
                                 ImageView imageView,
                                 RelativeLayout perHomePay,
                                 LinearLayout payLayout,
                                 LinearLayout payTipLayout,
                                 ImageView scanIcon,
                                 RelativeLayout payButton,
                                 TextView textView,
                                 RelativeLayout voucherLayout

    ) {
        // The super call must come before the assignments. Because the fields are final, each is
        // set exactly once, here.
        super(bindingComponent, root_, localFieldCount);
        this.cardLayout = cardLayout;
        this.findLayout = findLayout;
        this.findTipLayout = findTipLayout;
        this.imageView = imageView;
        this.perHomePay = perHomePay;
        this.payLayout = payLayout;
        this.payTipLayout = payTipLayout;
        this.scanIcon = scanIcon;
        this.payButton = payButton;
        // The parameter named textView is stored as titleText.
        this.titleText = textView;
        this.voucherLayout = voucherLayout;
    }
}

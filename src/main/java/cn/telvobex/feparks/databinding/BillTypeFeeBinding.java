/*
 * Abstract base holding twelve view references for the bill fee layouts: tip and detail layouts, a
 * fee grid, a month spinner, several texts and the root. Subclasses find these views and pass them
 * to this constructor. No variables or binding logic are declared here.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.telvobex.support.view.NoScrollGridView;

public abstract class BillTypeFeeBinding extends ViewDataBinding {


    @NonNull
    public final LinearLayout billTipLayout;
    @NonNull
    public final NoScrollGridView billTypeFeeGrid;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView currMonthFeeText;
    @NonNull
    public final TextView eText;
    @NonNull
    public final TextView emptyTipText;
    @NonNull
    public final LinearLayout feeDetailTipLayout;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final LinearLayout listTabLayout;
    @NonNull
    public final TextView listText;
    @NonNull
    public final Spinner monthSpinner;
    @NonNull
    public final TextView preMonthFeeText;

    /**
     * Views are taken by position, so any change to this parameter order must be mirrored in every
     * subclass's super(...) call. The views are stored without null checks.
     */
    protected BillTypeFeeBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount,
                                 LinearLayout billTipLayout, NoScrollGridView billTypeFeeGrid, RelativeLayout rootLayout, TextView currMonthFeeText, TextView eText, TextView emptyTipText, LinearLayout feeDetailTipLayout, TextView feeText, LinearLayout listTabLayout, TextView listText, Spinner monthSpinner, TextView preMonthFeeText) {
        // Both shown subclasses pass 0 for localFieldCount, because they observe no fields.
        super(bindingComponent, root, localFieldCount);
        this.billTipLayout = billTipLayout;
        this.billTypeFeeGrid = billTypeFeeGrid;
        this.rootLayout = rootLayout;
        this.currMonthFeeText = currMonthFeeText;
        this.eText = eText;
        this.emptyTipText = emptyTipText;
        this.feeDetailTipLayout = feeDetailTipLayout;
        this.feeText = feeText;
        this.listTabLayout = listTabLayout;
        this.listText = listText;
        this.monthSpinner = monthSpinner;
        this.preMonthFeeText = preMonthFeeText;
    }

}

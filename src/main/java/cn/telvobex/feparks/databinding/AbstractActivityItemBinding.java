/*
 * Base type for activity list-item bindings. It holds the six views that each concrete item layout
 * shares, plus the ActivityVO being shown. Subclasses locate these views in their own layout and
 * pass them to the constructor. They also implement setActivity, which stores the item and
 * schedules a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.ActivityVO;

public abstract class AbstractActivityItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final LinearLayout timeLayout;
    /**
     * Item being displayed. A subclass's setActivity writes it and the subclass reads it when
     * applying bindings, so it stays null until the first set.
     */
    protected ActivityVO activity;

    /**
     * The argument order differs from the field order, so a subclass must pass each view in the
     * matching position.
     */
    protected AbstractActivityItemBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, CardView cardView, RelativeLayout relativeLayout, TextView dayText, TextView monthText, LinearLayout timeLayout, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.relativeLayout = relativeLayout;
        this.dayText = dayText;
        this.monthText = monthText;
        this.timeLayout = timeLayout;
        this.nameText = nameText;
    }

    public abstract void setActivity(@Nullable ActivityVO activity);
}

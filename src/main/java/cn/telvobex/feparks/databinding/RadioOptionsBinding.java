/*
 * Abstract base for a radio option layout. It holds a title, subtitle and tip text, nine radio
 * buttons inside a multi-row radio group, three icons and an optional divider as public final
 * fields. Subclasses pass the mapped views to the constructor in parameter order and implement the
 * five option setters. The protected option fields hold values for those subclasses to bind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.telvobex.support.view.MultiRowsRadioGroup;

public abstract class RadioOptionsBinding extends ViewDataBinding  {

    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView subtitleTv;
    @NonNull
    public final RadioButton radio1;
    @NonNull
    public final RadioButton radio2;
    @NonNull
    public final RadioButton radio3;
    @NonNull
    public final RadioButton radio4;
    @NonNull
    public final MultiRowsRadioGroup radioGroup;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final ImageView icon3;
    @NonNull
    public final TextView tipTv;
    @NonNull
    public final RadioButton radio5;
    @NonNull
    public final RadioButton radio6;
    @NonNull
    public final RadioButton radio7;
    @Nullable
    public final View divider;
    @NonNull
    public final RadioButton radio8;
    @NonNull
    public final RadioButton radio9;
    /**
     * Five option strings against nine radio buttons; this class fixes no mapping between them.
     */
    protected String option1;
    protected String option2;
    protected String option3;
    protected String option4;
    protected String option5;

    /**
     * Parameters are copied straight into fields, and many share the `RadioButton` type. Passing
     * radio buttons out of order still compiles but binds each field to the wrong button.
     */
    protected RadioOptionsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , TextView titleTv
        , TextView subtitleTv
        , RadioButton radio1
        , RadioButton radio2
        , RadioButton radio3
        , RadioButton radio4
        , MultiRowsRadioGroup radioGroup
        , ImageView icon1
        , ImageView icon2
        , ImageView icon3
        , TextView tipTv
        , RadioButton radio5
        , RadioButton radio6
        , RadioButton radio7
        , View divider
        , RadioButton radio8
        , RadioButton radio9
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radio4 = radio4;
        this.radioGroup = radioGroup;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.tipTv = tipTv;
        this.radio5 = radio5;
        this.radio6 = radio6;
        this.radio7 = radio7;
        this.divider = divider;
        this.radio8 = radio8;
        this.radio9 = radio9;
    }
    /**
     * Each setter accepts null; what happens to the value is decided by the subclass's own
     * bindings.
     */
    public abstract void setOption1( @Nullable String option1);
    public abstract void setOption2( @Nullable String option2);
    public abstract void setOption3( @Nullable String option3);
    public abstract void setOption4( @Nullable String option4);
    public abstract void setOption5( @Nullable String option5);
}

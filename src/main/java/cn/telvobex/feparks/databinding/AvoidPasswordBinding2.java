/*
 * Holds typed references to the views of a screen with a radio group of three radio buttons, a tip
 * text view, a submit button and a toolbar view, and binds no data to any of them. The constructor
 * maps the inflated tree once and marks the binding dirty. A rebind then only clears the dirty
 * flag, because no expression updates a view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class AvoidPasswordBinding2 extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry sends the view with that id to the given slot of the array mapBindings
        // returns. Slot 0 is the root, so the slots run from 0 to 7 and the constructor asks for
        // 8.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.tip_tv, 2);
        sViewsWithIds.put(R.id.avoid_psw_amount, 3);
        sViewsWithIds.put(R.id.avoid_psw_50, 4);
        sViewsWithIds.put(R.id.avoid_psw_100, 5);
        sViewsWithIds.put(R.id.avoid_psw_200, 6);
        sViewsWithIds.put(R.id.submit_btn, 7);
    }

    @NonNull
    public final RadioButton radio100;

    @NonNull
    public final RadioButton radio200;

    @NonNull
    public final RadioButton radio50;

    @NonNull
    public final RadioGroup amountGroup;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final TextView tipText;

    @Nullable
    public final View toolbarLayout;

    /**
     * The initial -1 has every bit set, so hasPendingBindings reports true until the first
     * executeBindings. After that, 0x1 is the only bit ever set again.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;

    public AvoidPasswordBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root
    ) {
        super(bindingComponent, root, 0);


        // Each cast below must match the slot number given in sViewsWithIds; if one is changed
        // without the other, the cast throws or picks the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.radio100 = (RadioButton) bindings[5];
        this.radio200 = (RadioButton) bindings[6];
        this.radio50 = (RadioButton) bindings[4];
        this.amountGroup = (RadioGroup) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the layout used to locate the root before setRootTag stores this binding
        // on root.
        this.rootLayout.setTag(null);
        this.submitBtn = (Button) bindings[7];
        this.tipText = (TextView) bindings[2];
        this.toolbarLayout = (View) bindings[1];
        setRootTag(root);
        // rebind dirty flags
        markAllDirty();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {

        // With no expressions to evaluate, resetting the flags is the whole rebind, and
        // hasPendingBindings then turns false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markAllDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, because this layout declares no variables.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

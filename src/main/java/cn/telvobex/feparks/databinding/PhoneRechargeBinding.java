/*
 * Binds four string variables to four views. hintText and tipText go into two TextViews, while
 * leftFlag and rightFlag drive the enabled and checked state of two DrawableCenterRadioBtn radios;
 * the remaining views are only exposed as fields. Each setter records its own dirty bit and
 * requests a rebind, and executeBindings updates only the views whose inputs changed. The flag
 * logic gives the right radio priority: the left one can be checked only when the right one's flag
 * test fails.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.DrawableCenterRadioBtn;
import cn.telvobex.support.view.LoadingMaskView;

public class PhoneRechargeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map only to slots 5 to 13. Slots 1 to 4 (tip, right radio, left radio, hint) are
        // placed by their binding tags, which the constructor then clears, and slot 0 is the root,
        // so there are 14 slots.
        sViewsWithIds.put(R.id.phone_info_layout, 5);
        sViewsWithIds.put(R.id.phone_edt, 6);
        sViewsWithIds.put(R.id.contact_btn, 7);
        sViewsWithIds.put(R.id.operator_layout, 8);
        sViewsWithIds.put(R.id.pay_type, 9);
        sViewsWithIds.put(R.id.package_gird, 10);
        sViewsWithIds.put(R.id.loading_mask_view, 11);
        sViewsWithIds.put(R.id.btn_layout, 12);
        sViewsWithIds.put(R.id.pay_btn, 13);
    }

    @NonNull
    public final ImageView contactBtn;

    @NonNull
    public final LoadingMaskView loadingMaskView;

    @NonNull
    public final Button payButton;

    @NonNull
    public final DrawableCenterRadioBtn rightRadio;

    @NonNull
    public final DrawableCenterRadioBtn leftRadio;

    @NonNull
    public final EditText phoneEdt;

    @NonNull
    public final LinearLayout operatorLayout;
    @NonNull
    public final LinearLayout phoneInfoLayout;
    @NonNull
    public final TextView tipView;

    @NonNull
    public final RadioGroup payTypeGroup;
    @NonNull
    public final RecyclerView packageGrid;
    @NonNull
    public final RelativeLayout btnLayout;
    @Nullable
    private String leftFlag;
    @Nullable
    private String hintText;
    @Nullable
    private String tipText;


    /**
     * Bit layout: 0x1 is leftFlag, 0x2 hintText, 0x4 tipText, 0x8 rightFlag and 0x10 a full
     * refresh. 0x20 and 0x40 are set only on the local copy inside executeBindings to choose a
     * branch. The starting -1 sets them all.
     */
    private long dirtyFlags = -1;
    @Nullable
    private String rightFlag;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView hintView;

    public PhoneRechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);


        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnLayout = (RelativeLayout) bindings[12];
        this.contactBtn = (ImageView) bindings[7];
        this.loadingMaskView = (LoadingMaskView) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintView = (TextView) bindings[4];
        this.hintView.setTag(null);
        this.tipView = (TextView) bindings[1];
        this.tipView.setTag(null);
        this.operatorLayout = (LinearLayout) bindings[8];
        this.packageGrid = (RecyclerView) bindings[10];
        this.payButton = (Button) bindings[13];
        this.payTypeGroup = (RadioGroup) bindings[9];
        this.rightRadio = (DrawableCenterRadioBtn) bindings[2];
        this.rightRadio.setTag(null);
        this.leftRadio = (DrawableCenterRadioBtn) bindings[3];
        this.leftRadio.setTag(null);
        this.phoneEdt = (EditText) bindings[6];
        this.phoneInfoLayout = (LinearLayout) bindings[5];
        setRootTag(root);
        // rebind dirty flags
        markAllDirty();
    }
    public void setLeftFlag(@Nullable String leftFlag) {
        this.leftFlag = leftFlag;
        synchronized(this) {
            // Bit 0x1 falls inside every mask that reads leftFlag (0x11 and 0x19), so both radios
            // can be recomputed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String leftFlag = this.leftFlag;
        String hintText = this.hintText;
        boolean phoneHideLeft = false;
        boolean phoneLeft = false;
        String tipText = this.tipText;
        boolean phoneHideRight0 = false;
        String rightFlag = this.rightFlag;
        boolean phoneHideRight = false;
        boolean phoneHideLeft0 = false;
        // Whether the left radio is enabled depends only on leftFlag, so 0x11 (leftFlag or a full
        // refresh) is enough.
        if ((dirtyFlags & 0x11L) != 0) {
                        phoneLeft = StringUtils.equalsNonEmpty(leftFlag, "1");
        }
        // The right flag also decides whether the left radio may be checked, so this block runs
        // when either flag changes or on a full refresh (0x19).
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    phoneHideRight = StringUtils.equalsNonEmpty(rightFlag, "1");
                if ((dirtyFlags & 0x19L) != 0) {
                    // The branch bit tells later code whether leftFlag must be tested: 0x40 when
                    // the right flag test fails, 0x20 when it passes.
                    if(!phoneHideRight){
                            dirtyFlags |= 0x40L;
                    }
                    else{
                            dirtyFlags |= 0x20L;
                    }
                }


                    phoneHideRight0 = !phoneHideRight;
            }
        }
        // leftFlag is tested again only in the 0x40 branch; otherwise phoneHideLeft0 stays false
        // and the ternary below never reads it.
        if ((dirtyFlags & 0x40L) != 0) {
                        phoneHideLeft0 = StringUtils.equalsNonEmpty(leftFlag, "1");
        }
        // Worked case: suppose equalsNonEmpty returns true for leftFlag and false for rightFlag.
        // Then phoneHideRight is false and phoneHideLeft0 is true, so the left radio is enabled
        // and checked while the right one is disabled and unchecked. If both calls return true,
        // the right radio is checked and the left one is enabled but left unchecked.
        if ((dirtyFlags & 0x19L) != 0) {
                        phoneHideLeft = phoneHideRight0 ?
                                    phoneHideLeft0
                                    : false;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.hintView, hintText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tipView, tipText);
        }
        // The right radio needs only its own flag or a full refresh (0x18), and its enabled and
        // checked states always match.
        if ((dirtyFlags & 0x18L) != 0) {
            this.rightRadio.setEnabled(phoneHideRight);
            CompoundButtonBindingAdapter.setChecked(this.rightRadio, phoneHideRight);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.leftRadio.setEnabled(phoneLeft);
        }
        // The left radio's checked state uses both flags, so it shares the 0x19 mask.
        if ((dirtyFlags & 0x19L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.leftRadio, phoneHideLeft);
        }
    }
    public void setHintText(@Nullable String hintText) {
        this.hintText = hintText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setTipText(@Nullable String tipText) {
        this.tipText = tipText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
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

    public void setRightFlag(@Nullable String rightFlag) {
        this.rightFlag = rightFlag;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void markAllDirty() {
        synchronized(this) {
            // 0x10 alone is enough, because every update mask in executeBindings includes it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 36, 44, 39 and 25 match the property ids the setters notify. Each accepted value is
        // cast to String, so any other type throws ClassCastException, while unknown ids return
        // false.
        if (36 == variableId) {
            setLeftFlag((String) variable);
        } else if (44 == variableId) {
            setHintText((String) variable);
        } else if (39 == variableId) {
            setTipText((String) variable);
        } else if (25 == variableId) {
            setRightFlag((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}

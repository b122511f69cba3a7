/*
 * Switches an account binding screen between an unbound form and a bound summary based on one
 * phone string. setPhone stores the string and sets bit 0x1, invalidateAll sets bit 0x2, and each
 * requests a rebind. executeBindings then shows unboundLayout and hides boundLayout when the phone
 * is empty, does the reverse otherwise, and writes the phone into phoneText. The code, name, pay
 * button and toolbar views are exposed for callers; only the views in slots 1 to 3 are written
 * here.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.StringUtils;

public class BindAccountBinding extends ViewDataBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toobar_lyt, 4);
        viewsWithIds.put(R.id.bind_layout, 5);
        viewsWithIds.put(R.id.code_edt, 6);
        viewsWithIds.put(R.id.pay_btn, 7);
        viewsWithIds.put(R.id.name_edt, 8);
    }
    
    @NonNull public final RelativeLayout bindLayout;
    @NonNull public final EditText codeEdit;
    @NonNull private final RelativeLayout rootLayout;
    /**
     * Decides which of the two layouts is shown; the value is also shown as text as it is.
     */
    @Nullable private String phone;
    @NonNull private final TextView phoneText;
    @NonNull public final EditText nameEdit;
    @NonNull public final Button payButton;
    @NonNull public final LinearLayout unboundLayout;
    @NonNull public final LinearLayout boundLayout;
    @Nullable public final View toolbarLayout;

    private long dirtyFlags = -1;
    
    public BindAccountBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots; slots 4 to 8 come from viewsWithIds, and 0 to 3 are the root and the three
        // bound views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.bindLayout = (RelativeLayout) bindings[5];
        this.codeEdit = (EditText) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        this.nameEdit = (EditText) bindings[8];
        this.payButton = (Button) bindings[7];
        this.unboundLayout = (LinearLayout) bindings[1];
        this.unboundLayout.setTag(null);
        this.boundLayout = (LinearLayout) bindings[2];
        this.boundLayout.setTag(null);
        this.toolbarLayout = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void setPhone(@Nullable String phone) {
        this.phone = phone;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts for the phone.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together, so a setPhone made during this bind schedules a
            // new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String phone = this.phone;
        boolean phoneEmpty = false;
        int unboundLayoutVisibile = 0;
        int boundLayoutVisibile = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // Checked only when a bit in the 0x3 mask is set; otherwise phoneEmpty stays false.
            phoneEmpty = StringUtils.isEmpty(phone);
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(phoneEmpty) {
                dirtyFlags |= 0x8L | 0x20L;
            } else {
                dirtyFlags |= 0x4L | 0x10L;
            }
        }

        // Computed even when nothing is dirty, but applied only inside the mask check below, so
        // the false default never reaches the views. Example: an empty phone gives unbound VISIBLE
        // and bound GONE.
        unboundLayoutVisibile = phoneEmpty ? android.view.View.VISIBLE : android.view.View.GONE;

        // Always the opposite of the unbound value, so exactly one of the two layouts is visible
        // after each bind.
        boundLayoutVisibile = phoneEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        if ((dirtyFlags & 0x3L) != 0) {
            // phoneText gets the raw string even when it is empty and its layout is hidden.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, phone);
            this.unboundLayout.setVisibility(unboundLayoutVisibile);
            this.boundLayout.setVisibility(boundLayoutVisibile);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 2 falls inside the 0x3 mask, so the next bind rewrites the text and both
            // visibilities.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever arrives.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 17 is handled; a value that is not a String makes the cast throw
        // ClassCastException.
        if (17 == variableId) {
            setPhone((String) variable);
        } else {
            return false;
        }
        return true;
    }
}

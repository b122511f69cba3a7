/*
 * Holds direct references to the views of an address picker layout without binding any data to
 * them. The constructor hands the root and the static id table to mapBindings, which fills an
 * eleven-slot array. Slot 0 is the root and slots 1 to 10 are the views listed by id, which the
 * constructor casts into public fields. executeBindings only clears the pending bits and
 * setVariable accepts no ids. Callers therefore set these views' content and listeners themselves.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;

public class AddressListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    @NonNull
    public final RelativeLayout rootLayout;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits. invalidateAll sets 2; beyond hasPendingBindings nothing reads them, so
     * they only decide whether a pass is reported as pending.
     */
    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the super call passes a count of 0, so
        // there is never anything to react to.
        return false;
    }

    @NonNull
    public final View underlineCity;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final ListView addressList;
    @NonNull
    public final TextView btnCity;
    @NonNull
    public final TextView btnCounty;
    @NonNull
    public final TextView btnProvince;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final View underlineCounty;
    @NonNull
    public final View underlineProvince;
    @NonNull
    public final LinearLayout panel;

    @Override
    protected void executeBindings() {
        // Only consumes the pending bits; with no variables there is nothing to write to the
        // views.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public AddressListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set. invalidateAll then narrows this to 2 and schedules the empty
        // pass.
        this.dirtyFlags = -1L;
        // The size 11 must stay one more than the highest slot in sViewsWithIds; slot 10 holds
        // loadingMaskView.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addressList = (ListView) bindings[9];
        this.btnCity = (TextView) bindings[4];
        this.btnCounty = (TextView) bindings[5];
        this.btnProvince = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root gets its tag cleared, because every other view here is found by id rather
        // than by binding tag.
        this.rootLayout.setTag(null);
        this.closeImage = (ImageView) bindings[2];
        this.loadingMaskView = (LoadingMaskView) bindings[10];
        this.panel = (LinearLayout) bindings[1];
        this.underlineCity = (View) bindings[7];
        this.underlineCounty = (View) bindings[8];
        this.underlineProvince = (View) bindings[6];
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // Each entry pairs a layout id with the slot the constructor casts from. The view type in
        // that slot must match the cast, or construction throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        AddressListBinding.sViewsWithIds.put(R.id.panel, 1);
        AddressListBinding.sViewsWithIds.put(R.id.iv_address_close, 2);
        AddressListBinding.sViewsWithIds.put(R.id.btn_province, 3);
        AddressListBinding.sViewsWithIds.put(R.id.btn_city, 4);
        AddressListBinding.sViewsWithIds.put(R.id.btn_county, 5);
        AddressListBinding.sViewsWithIds.put(R.id.view_undlerline_provice, 6);
        AddressListBinding.sViewsWithIds.put(R.id.view_undlerline_city, 7);
        AddressListBinding.sViewsWithIds.put(R.id.view_undlerline_county, 8);
        AddressListBinding.sViewsWithIds.put(R.id.address_list, 9);
        AddressListBinding.sViewsWithIds.put(R.id.loading_mask_view, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

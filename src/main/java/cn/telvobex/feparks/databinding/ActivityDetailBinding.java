/*
 * Shows one ActivityDetailResponse as six pieces of text on a detail screen. Five are text views
 * and one is the action button's label. The constructor maps the inflated layout into nine view
 * slots, clears binding tags and calls invalidateAll to schedule the first pass.
 * setActivityDetail, bindDetail and setVariable all store the object in activityDetail, set a
 * dirty bit and request a rebind. executeBindings then takes and clears the bits under the
 * object's lock and copies the six getter results into the views. dirtyFlags, guarded by
 * synchronized(this), is the state shared between callers and the binding pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.ActivityDetailResponse;

public class ActivityDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id rather than by binding tag: the top id fills slot 7
     * (contentLayout) and img_mask fills slot 8 (imgMask).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top, 7);
        sViewsWithIds.put(R.id.img_mask, 8);
    }

    @NonNull
    public final TextView activeAddressTv;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final ImageView imgMask;
    @NonNull
    public final TextView joinCountTv;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView organizerTv;
    @NonNull
    public final TextView startTimeTv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final RelativeLayout contentLayout;
    /**
     * Bit 0x1 marks a newly set detail object and bit 0x2 a full invalidate. The starting -1 is
     * replaced by 0x2 when the constructor calls invalidateAll. It is read and written only inside
     * synchronized(this).
     */
    private long dirtyFlags = -1L;

    public ActivityDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the root, 1 to 6 are the tagged text views and the button, and 7 to 8
        // come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Views found by tag have the tag cleared after lookup; imgMask and contentLayout, found
        // by id, are left as they are.
        this.activeAddressTv = (TextView) bindings[4];
        this.activeAddressTv.setTag(null);
        this.topLayout = (RelativeLayout) bindings[0];
        this.topLayout.setTag(null);
        this.imgMask = (ImageView) bindings[8];
        this.joinCountTv = (TextView) bindings[5];
        this.joinCountTv.setTag(null);
        this.actionButton = (Button) bindings[6];
        this.actionButton.setTag(null);
        this.organizerTv = (TextView) bindings[2];
        this.organizerTv.setTag(null);
        this.startTimeTv = (TextView) bindings[3];
        this.startTimeTv.setTag(null);
        this.nameTv = (TextView) bindings[1];
        this.nameTv.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String cValue = null;
        String cActiveAddress = null;
        String cActiveOrganizer = null;
        String cActiveName = null;
        String cJoinCountStr = null;
        String cStartTimeStr = null;
        // Copying and zeroing the bits under the lock means a setter running during the pass sets
        // fresh bits for the next pass instead of having them wiped afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityDetailResponse cActivityDetail = this.activityDetail;

        // Either dirty bit triggers a full rewrite of all six views; with a null detail the six
        // strings stay null and each view is given null text.
        if ((dirtyFlags & 0x3L) != 0 && cActivityDetail != null) {
            // read cActivityDetail.btnStr
            cValue = cActivityDetail.getBtnStr();
            // read cActivityDetail.activeAddress
            cActiveAddress = cActivityDetail.getActiveAddress();
            // read cActivityDetail.activeOrganizer
            cActiveOrganizer = cActivityDetail.getActiveOrganizer();
            // read cActivityDetail.activeName
            cActiveName = cActivityDetail.getActiveName();
            // read cActivityDetail.joinCountStr
            cJoinCountStr = cActivityDetail.getJoinCountStr();
            // read cActivityDetail.startTimeStr
            cStartTimeStr = cActivityDetail.getStartTimeStr();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the TextView call when the content is
            // unchanged, so repeated passes leave unchanged views alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.activeAddressTv, cActiveAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.joinCountTv, cJoinCountStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, cValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.organizerTv, cActiveOrganizer);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeTv, cStartTimeStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, cActiveName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The field is assigned before the bit is set, so the pass that the bit triggers reads the new
     * object.
     */
    public void setActivityDetail(@Nullable ActivityDetailResponse ActivityDetail) {
        this.activityDetail = ActivityDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public void bindDetail(@Nullable ActivityDetailResponse detail) {
        setActivityDetail(detail);
    }

    @Nullable
    private ActivityDetailResponse activityDetail;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 57 is the same id this setter announces through notifyPropertyChanged. Any other id
        // returns false, and a value of another type under 57 fails with ClassCastException.
        if (57 == variableId) {
            setActivityDetail((ActivityDetailResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Drives a member-card payment screen whose one data-bound rule chooses between two panels.
 * setMemberCardInfo stores a MemberCardInfoResponse and requests a rebind. executeBindings then
 * shows openPayLayout and hides closedPayLayout when StringUtils.equalsNonEmpty(isOpenPay, "0") is
 * true, and does the reverse otherwise. The other views (password grid, hidden edit field, radio
 * amounts, buttons, loading mask) are only exposed as fields for other code to wire up. Bit 0x1
 * (card info changed) and bit 0x2 (full refresh) share the instance lock with the setter and
 * hasPendingBindings.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.MemberCardInfoResponse;
import cn.telvobex.support.view.LoadingMaskView;

import com.jungly.gridpasswordview.GridPasswordView;

public class MemberCardPayBinding extends ViewDataBinding{
    @SuppressWarnings("unused")
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 17 for views found by id; slots 0 to 2, the root and the two
     * panels, come from layout tags.
     */
    private static final SparseIntArray sViewsWithIds;    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telvobex.feparks.R.id.toolbar_layout , 3);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.apply_layout , 4);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.parkname , 5);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.pay_psw_view , 6);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.hidden_pay_paw_view , 7);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.avoid_psw_amount , 8);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.avoid_psw_50 , 9);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.avoid_psw_100 , 10);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.avoid_psw_200 , 11);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.apply_btn , 12);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.apply_img , 13);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.ok_btn , 14);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.apply_img_1 , 15);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.close_btn , 16);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.loading_mask_view , 17);
    }
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView applyText;
    @NonNull
    public final ImageView applyImage;
    @NonNull
    public final LinearLayout applyLayout;
    @NonNull
    public final RelativeLayout closedPayLayout;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final EditText hiddenPayEdit;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final Button okButton;
    @NonNull
    public final TextView parkNameText;
    @NonNull
    public final GridPasswordView payPasswordView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView secondApplyImage;
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final RadioButton thirdRadio;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RelativeLayout openPayLayout;
    @Nullable
    public final View toolbarLayout;
    @Nullable
    private MemberCardInfoResponse memberCardInfo;
    public MemberCardPayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent , root , 0 );
        // 18 slots: three tagged views plus the fifteen ids registered above.
        Object[] Bobj = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Only the views at tagged slots 0, 1 and 2 have their tags cleared below; views found by
        // id are left as they are.
        this.applyText = (TextView)Bobj[12];
        this.applyImage = (ImageView)Bobj[13];
        this.secondApplyImage = (ImageView)Bobj[15];
        this.applyLayout = (LinearLayout)Bobj[4];
        this.closedPayLayout = (RelativeLayout)Bobj[1];
        this.closedPayLayout.setTag(null);
        this.closeButton = (Button)Bobj[16];
        this.firstRadio = (RadioButton)Bobj[10];
        this.secondRadio = (RadioButton)Bobj[11];
        // Field names do not follow id order: thirdRadio is avoid_psw_50 (slot 9), firstRadio is
        // avoid_psw_100 (slot 10) and secondRadio is avoid_psw_200 (slot 11).
        this.thirdRadio = (RadioButton)Bobj[9];
        this.hiddenPayEdit = (EditText)Bobj[7];
        this.loadingMaskView = (LoadingMaskView)Bobj[17];
        this.okButton = (Button)Bobj[14];
        this.openPayLayout = (RelativeLayout)Bobj[2];
        this.openPayLayout.setTag(null);
        this.parkNameText = (TextView)Bobj[5];
        this.payPasswordView = (GridPasswordView)Bobj[6];
        this.radioGroup = (RadioGroup)Bobj[8];
        this.rootLayout = (RelativeLayout)Bobj[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (View) Bobj[3];
        setRootTag(root);
        forceRebind();
    }
    /**
     * Null is accepted; the next pass then compares a null isOpenPay against "0".
     */
    public void setMemberCardInfo(@Nullable MemberCardInfoResponse memberCardInfo) {
        this.memberCardInfo = memberCardInfo;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // 8 is the same id that setVariable routes to this setter.
        super.notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setter and invalidation calls mark this
        // binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask in one locked step, so a setter that runs meanwhile marks
            // the next pass instead of this one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidDatabindingMemberCardInfoNullableIsOpenPayEqualsString0ORInt0;
        cn.telvobex.feparks.model.protocol.MemberCardInfoResponse androidDatabindingMemberCardInfoNullable;
        int BooleanAndroidDatabindingMemberCardInfoNullableIsOpenPayEqualsString0ORInt0 ;
        int BooleanBooleanAndroidDatabindingMemberCardInfoNullableIsOpenPayEqualsString0ORInt0BooleanAndroidDatabindingMemberCardInfoNullableIsOpenPayEqualsString0ORInt1;
        int BooleanAndroidDatabindingMemberCardInfoNullableIsOpenPayEqualsString0ORInt1;
        androidDatabindingMemberCardInfoNullable = this.memberCardInfo;
        // Runs when the card info changed (0x1) or a full refresh was requested (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // read memberCardInfo.isOpenPay
            androidDatabindingMemberCardInfoNullableIsOpenPayEqualsString0ORInt0 = androidDatabindingMemberCardInfoNullable != null ? androidDatabindingMemberCardInfoNullable.getIsOpenPay() : null;
            // read StringUtils.equalsNonEmpty(memberCardInfo.isOpenPay, "0")
            boolean obj = cn.telvobex.support.utils.StringUtils.equalsNonEmpty(androidDatabindingMemberCardInfoNullableIsOpenPayEqualsString0ORInt0, "0");
            // The bits ORed in here exist only in the local copy and record which branch the
            // comparison took; the shared mask was already cleared above.
            if ((dirtyFlags & 0x3L) != 0) {
                if (obj) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // read StringUtils.equalsNonEmpty(memberCardInfo.isOpenPay, "0") ? View.VISIBLE : View.GONE
            BooleanAndroidDatabindingMemberCardInfoNullableIsOpenPayEqualsString0ORInt0 = obj ? android.view.View.VISIBLE : android.view.View.GONE;
            // read StringUtils.equalsNonEmpty(memberCardInfo.isOpenPay, "0") ? View.GONE : View.VISIBLE
            BooleanBooleanAndroidDatabindingMemberCardInfoNullableIsOpenPayEqualsString0ORInt0BooleanAndroidDatabindingMemberCardInfoNullableIsOpenPayEqualsString0ORInt1 = obj ? android.view.View.GONE : android.view.View.VISIBLE;
            // closedPayLayout gets the inverse value. Example: isOpenPay "0" makes obj true, so
            // openPayLayout becomes VISIBLE and closedPayLayout GONE; a false comparison flips
            // both.
            BooleanAndroidDatabindingMemberCardInfoNullableIsOpenPayEqualsString0ORInt1 = BooleanBooleanAndroidDatabindingMemberCardInfoNullableIsOpenPayEqualsString0ORInt0BooleanAndroidDatabindingMemberCardInfoNullableIsOpenPayEqualsString0ORInt1;
        }
        else {
            // These zeros only satisfy definite assignment; the setVisibility calls below test the
            // same 0x3 mask, so the zeros never reach a view.
            BooleanAndroidDatabindingMemberCardInfoNullableIsOpenPayEqualsString0ORInt0 = 0;
            BooleanAndroidDatabindingMemberCardInfoNullableIsOpenPayEqualsString0ORInt1 = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two panels always receive opposite values, so after each pass exactly one of
            // them is VISIBLE.
            this.closedPayLayout.setVisibility(BooleanAndroidDatabindingMemberCardInfoNullableIsOpenPayEqualsString0ORInt1);
            this.openPayLayout.setVisibility(BooleanAndroidDatabindingMemberCardInfoNullableIsOpenPayEqualsString0ORInt0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the mask under the same lock that the setter and executeBindings use.
            return dirtyFlags != 0;
        }
    }
    /**
     * Replaces the mask with 0x2, which executeBindings treats the same as changed card info.
     */
    public void forceRebind() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 8 is accepted; a value that is not a MemberCardInfoResponse throws
        // ClassCastException at the cast.
        if (8 == variableId) {
            setMemberCardInfo((MemberCardInfoResponse) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

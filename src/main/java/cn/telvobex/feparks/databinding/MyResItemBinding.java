/*
 * Binds one MyResVO to a card: title, type, booking person, phone, booking time, an order-time
 * range built from start_time and end_time, and two views whose visibility depends on status.
 * setMyRes, or setVariable with id 57, stores the record, sets bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under the lock. When
 * either bit is set, it reads each field once and writes every bound view together. The five
 * layouts mapped by id are only exposed as fields and receive no bound values.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.MyResVO;

public class MyResItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five views are mapped by id into slots 9 to 13 of the 14-slot array and keep their tags;
        // the views in slots 0 to 8 have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.order_time_layout, 10);
        sViewsWithIds.put(R.id.order_user_name_layout, 11);
        sViewsWithIds.put(R.id.order_user_phone_layout, 12);
        sViewsWithIds.put(R.id.submit_time_layout, 13);
    }

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    private final TextView preBookPersonView;

    @NonNull
    private final TextView telView;

    @NonNull
    private final TextView bookTimeView;

    @NonNull
    private final TextView statusHintView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout orderTimeLayout;

    @NonNull
    public final LinearLayout orderUserNameLayout;

    @NonNull
    public final LinearLayout orderUserPhoneLayout;

    @NonNull
    public final LinearLayout submitTimeLayout;

    @NonNull
    public final TextView orderTimeView;

    @NonNull
    public final TextView typeView;

    /**
     * Bit 0x1 marks a new record and bit 0x2 a full refresh; the initial -1 is overwritten with
     * 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private MyResVO mMyRes;

    public MyResItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange has nothing to react to and returns false.
        super(bindingComponent, root, 0);
        // Slot 0 is the card root; slots 1 to 8 are the bound texts and the cancel button; slots 9
        // to 13 are the layouts mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.cancelButton = (Button) bindings[7];
        this.cancelButton.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[9];
        this.preBookPersonView = (TextView) bindings[4];
        this.preBookPersonView.setTag(null);
        this.telView = (TextView) bindings[5];
        this.telView.setTag(null);
        this.bookTimeView = (TextView) bindings[6];
        this.bookTimeView.setTag(null);
        this.statusHintView = (TextView) bindings[8];
        this.statusHintView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.orderTimeLayout = (LinearLayout) bindings[10];
        this.orderUserNameLayout = (LinearLayout) bindings[11];
        this.orderUserPhoneLayout = (LinearLayout) bindings[12];
        this.submitTimeLayout = (LinearLayout) bindings[13];
        this.orderTimeView = (TextView) bindings[3];
        this.orderTimeView.setTag(null);
        this.typeView = (TextView) bindings[1];
        this.typeView.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the views are written even before setMyRes runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setMyRes(@Nullable MyResVO myRes) {
        // Written outside the lock; only the dirty bit is synchronized.
        this.mMyRes = myRes;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 57 matches the id that setVariable dispatches on.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them. A pending 0x1 is dropped, but 0x2 passes
            // the same 0x3 check, so the full rebind still happens.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter called during this pass marks
            // mDirtyFlags again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myResPreBookPerson = null;
        java.lang.String myResEndTime = null;
        java.lang.String myResStartTimeAndroidStringSpacetooAndroidStringBlankMyResEndTime = null;
        MyResVO myRes = mMyRes;
        java.lang.String myResTitle = null;
        java.lang.String myResBooktime = null;
        int cancelButtonVisibility = 0;
        int statusHintVisibility = 0;
        java.lang.String myResTel = null;
        // Has no initializer, so every path below must assign it: the record branch, the
        // null-record branch and the outer else.
        java.lang.String myResType;

        if ((dirtyFlags & 0x3L) != 0) {
            String myResStartTime;
            int myResStatus;

            if (myRes != null) {
                // read myRes.pre_book_person
                myResPreBookPerson = myRes.getPre_book_person();
                // read myRes.end_time
                myResEndTime = myRes.getEnd_time();
                // read myRes.status
                myResStatus = myRes.getStatus();
                // read myRes.title
                myResTitle = myRes.getTitle();
                // read myRes.booktime
                myResBooktime = myRes.getBooktime();
                // read myRes.start_time
                myResStartTime = myRes.getStart_time();
                // read myRes.tel
                myResTel = myRes.getTel();
                // read myRes.type
                myResType = myRes.getType();
            } else {
                // A null record is treated as status 0, so the cancel button shows and the status
                // hint hides. The range text becomes null, then the separator, then null.
                myResType = null;
                myResStartTime = null;
                myResStatus = 0;
            }

            // read myRes.status == 0
            boolean myResStatusEquals01 = myResStatus == 0;
            // read myRes.status != 0
            boolean myResStatusEquals0 = myResStatus != 0;
            // read myRes.start_time + " \u5230 "
            java.lang.String myResStartTimeAndroidStringSpacetooAndroidStringBlank = myResStartTime + " \u5230 ";
            // These branch bits exist only in the local copy and record which side of each status
            // test was taken.
            if ((dirtyFlags & 0x3L) != 0) {
                if (myResStatusEquals01) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (myResStatusEquals0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Exactly one of the two views is visible: status 0 shows the cancel button, and any
            // other status, such as 2, shows the status hint instead.
            cancelButtonVisibility = myResStatusEquals01 ? View.VISIBLE : View.GONE;
            statusHintVisibility = myResStatusEquals0 ? View.VISIBLE : View.GONE;
            myResStartTimeAndroidStringSpacetooAndroidStringBlankMyResEndTime = myResStartTimeAndroidStringSpacetooAndroidStringBlank + myResEndTime;
        } else {
            // With neither input bit set, no view is written, so this assignment only satisfies
            // definite assignment.
            myResType = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelButton.setVisibility(cancelButtonVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.preBookPersonView, myResPreBookPerson);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telView, myResTel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bookTimeView, myResBooktime);
            this.statusHintView.setVisibility(statusHintVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, myResTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderTimeView, myResStartTimeAndroidStringSpacetooAndroidStringBlankMyResEndTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, myResType);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is handled and other ids return false. A value of the wrong type under 57
        // makes the cast throw.
        if (57 == variableId) {
            setMyRes((MyResVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

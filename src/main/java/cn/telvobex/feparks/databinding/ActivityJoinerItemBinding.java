/*
 * Binds one ActivityJoinerVO to a row of three text views and a check box. setActivityJoiner
 * stores the object, marks bit 0x1 dirty and requests a rebind. executeBindings later copies
 * phone, real name, job and the selected state into the views. A long bit mask, guarded by the
 * instance lock, records what changed between a setter or invalidation call and the next
 * executeBindings. Bit 0x1 means the joiner changed and bit 0x2 means a full refresh was asked
 * for, and either bit makes every view update run.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.ActivityJoinerVO;

public class ActivityJoinerItemBinding extends ViewDataBinding{
    @SuppressWarnings("unused")
    private static final IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all five come from layout tags that mapBindings resolves to
     * slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so the binding counts as pending from the start; the
     * constructor's forceRebind then narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView realNameText;
    @NonNull
    public final CheckBox selectCheckBox;
    @NonNull
    public final TextView jobText;
    @Nullable
    private ActivityJoinerVO activityJoiner;
    public ActivityJoinerItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent , root , 0 );
        // mapBindings walks the inflated tree and fills an array of five slots, indexed by the
        // binding tags in the layout; each cast below assumes its slot holds that view type.
        Object[] Bobj = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout)Bobj[0];
        // Clearing the tag removes the marker that mapBindings matched on, so the view's tag is
        // free for other code.
        this.rootLayout.setTag(null);
        this.phoneText = (TextView)Bobj[3];
        this.phoneText.setTag(null);
        this.realNameText = (TextView)Bobj[1];
        this.realNameText.setTag(null);
        this.selectCheckBox = (CheckBox)Bobj[4];
        this.selectCheckBox.setTag(null);
        this.jobText = (TextView)Bobj[2];
        this.jobText.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first full pass; until it runs, the views show only their layout defaults.
        forceRebind();
    }
    /**
     * Null is accepted: the next pass sets all three texts to null and unchecks the check box.
     */
    public void setActivityJoiner(@Nullable ActivityJoinerVO activityJoiner) {
        this.activityJoiner = activityJoiner;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // 57 is the same id that setVariable routes to this setter, so listeners on that property
        // are told of the change.
        super.notifyPropertyChanged(57);
        // Defers view work to executeBindings, so several setter calls before the next pass
        // collapse into one update.
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask under the lock means a setter that runs meanwhile sets
            // its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays false for a null joiner, which leaves the check box unchecked.
        boolean androidDatabindingActivityJoinerNullableSelected = false;
        java.lang.String androidDatabindingActivityJoinerNullablePhone;
        cn.telvobex.feparks.model.vo.ActivityJoinerVO androidDatabindingActivityJoinerNullable;
        java.lang.String androidDatabindingActivityJoinerNullableJob;
        java.lang.String androidDatabindingActivityJoinerNullableRealName;
        androidDatabindingActivityJoinerNullable = this.activityJoiner;
        // 0x3 covers both the joiner bit and the full-refresh bit; either one re-reads all four
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (androidDatabindingActivityJoinerNullable != null) {
                // read activityJoiner.phone
                androidDatabindingActivityJoinerNullablePhone = androidDatabindingActivityJoinerNullable.getPhone();
                // read activityJoiner.job
                androidDatabindingActivityJoinerNullableJob = androidDatabindingActivityJoinerNullable.getJob();
                // read activityJoiner.selected
                boolean obj = androidDatabindingActivityJoinerNullable.isSelected();
                androidDatabindingActivityJoinerNullableSelected = obj;
                // read activityJoiner.realName
                androidDatabindingActivityJoinerNullableRealName = androidDatabindingActivityJoinerNullable.getRealName();
            }
            else {
                androidDatabindingActivityJoinerNullablePhone = null;
                androidDatabindingActivityJoinerNullableJob = null;
                androidDatabindingActivityJoinerNullableRealName = null;
            }
        }
        else {
            // These nulls only satisfy definite assignment; the view updates below run under the
            // same mask, so they never receive them.
            androidDatabindingActivityJoinerNullablePhone = null;
            androidDatabindingActivityJoinerNullableJob = null;
            androidDatabindingActivityJoinerNullableRealName = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, androidDatabindingActivityJoinerNullableSelected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.realNameText, androidDatabindingActivityJoinerNullableRealName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, androidDatabindingActivityJoinerNullablePhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.jobText, androidDatabindingActivityJoinerNullableJob);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction until the first pass runs, and again after any setter or
            // invalidation call.
            return dirtyFlags != 0;
        }
    }
    /**
     * Overwrites rather than ORs the mask; 0x2 alone is enough because executeBindings treats it
     * the same as a changed joiner.
     */
    public void forceRebind() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is handled; any other id returns false, and a value that is not an
        // ActivityJoinerVO throws ClassCastException at the cast.
        if (57 == variableId) {
            setActivityJoiner((ActivityJoinerVO) variable);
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

/*
 * Binds one joiner record to a row layout by copying its real name, phone and job into three text
 * views; the delete and edit icons are only looked up by id and exposed for the caller to use. A
 * 64-bit dirty mask records what changed: setJoiner sets bit 0x1, invalidateAll sets bit 0x2, and
 * each then asks the framework for a rebind. executeBindings takes and clears the mask under the
 * object's lock and, if either bit is set, refreshes all three texts from the current record.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ActivityJoinerVO;

public class ActivityJoinerBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two icons are found by view id, at slots 4 and 5; slot 0 is the root and slots 1 to
     * 3 are the three text views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.del, 4);
        sViewsWithIds.put(R.id.edit, 5);
    }
    // views
    @NonNull
    public final ImageView delButton;
    @NonNull
    public final ImageView editButton;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView realNameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView jobText;
    // variables
    @Nullable
    private ActivityJoinerVO joiner;


    /**
     * Starts with every bit set until the constructor's invalidateAll call replaces the mask with
     * 0x2.
     */
    private long dirtyFlags = -1;
    public ActivityJoinerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots are filled: the root, the three tagged text views and the two id-mapped icons.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.delButton = (ImageView) bindings[4];
        this.editButton = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the framework used to locate each view; the icons were found by id and
        // are left as they are.
        this.rootLayout.setTag(null);
        this.realNameText = (TextView) bindings[1];
        this.realNameText.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        this.jobText = (TextView) bindings[2];
        this.jobText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the texts even if setJoiner is never
        // called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock means a setJoiner arriving during the rest of the pass
        // sets a fresh bit and gets its own rebind, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityJoinerVO joiner = this.joiner;
        java.lang.String joinerJob = null;
        java.lang.String joinerPhone = null;
        java.lang.String joinerRealName = null;

        // 0x3 covers both the joiner bit and the invalidate bit; for example, after setJoiner
        // alone the mask is 0x1, 0x1 & 0x3 = 1, and the texts refresh.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null joiner leaves all three strings null, and they are still passed to the
                // views below.
                if (joiner != null) {
                    // read joiner.phone
                    joinerPhone = joiner.getPhone();
                    // read joiner.job
                    joinerJob = joiner.getJob();
                    // read joiner.realName
                    joinerRealName = joiner.getRealName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.realNameText, joinerRealName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, joinerPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.jobText, joinerJob);
        }
    }

    /**
     * Stores the record, flags bit 0x1, notifies listeners under the same id 57 that setVariable
     * accepts, and schedules a rebind; the views change only when executeBindings runs.
     */
    public void setJoiner(@Nullable ActivityJoinerVO Joiner) {
        this.joiner = Joiner;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 57 is handled; any other id returns false and changes nothing, and a
        // value of the wrong type for id 57 fails the cast.
        if (57 == variableId) {
            setJoiner((ActivityJoinerVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

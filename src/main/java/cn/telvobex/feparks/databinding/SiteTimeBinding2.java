/*
 * Shows a SiteTimeVO as a parent name and a time range, with a delete image exposed as a public
 * field. setSiteTime stores the item, sets bit 1 and requests a rebind. executeBindings reads the
 * start time, end time and parent name, then writes the parent name and the joined range to the
 * two text views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;

public class SiteTimeBinding2 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the delete image is found by ID, at slot 3. The root and the two text views are
        // found by layout tags.
        sViewsWithIds.put(R.id.btn_del, 3);
    }

    @NonNull
    public final ImageView btnDel;
    @NonNull
    private final TextView parentName;
    private long mDirtyFlags;
    @Nullable
    private SiteTimeVO siteTime;
    @NonNull
    public final LinearLayout root;
    @NonNull
    private final TextView timeText;

    public SiteTimeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: the root at 0, the parent name at 1, the time text at 2 and the delete image
        // at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnDel = (ImageView)bindings[3];
        this.parentName = (TextView)bindings[1];
        this.parentName.setTag(null);
        this.timeText = (TextView)bindings[2];
        this.timeText.setTag(null);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setSiteTime(@Nullable SiteTimeVO siteTime) {
        this.siteTime = siteTime;
        synchronized(this) {
            // Bit 1 marks the item as changed; invalidateAll sets bit 2 instead.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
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
            dirtyFlags = this.mDirtyFlags;
            // Reading and resetting the flags under the lock means a setSiteTime call that runs
            // meanwhile leaves a nonzero flag for the next pass.
            this.mDirtyFlags = 0L;
        }

        // A local copy makes the three getters read the same object even if the field is replaced
        // during this pass.
        SiteTimeVO siteTime=this.siteTime;
        String start=null;
        String end = null;

        String time = null;
        String nameString = null;
        if ((dirtyFlags & 3L) != 0L) {

            if (siteTime != null) {
                start = siteTime.getStartTime();
                nameString = siteTime.getParentName();
                end = siteTime.getEndTime();
            }

            // The start and end times are joined with a hyphen; for example, a start of 09:00 and
            // an end of 10:30 give 09:00-10:30.
            time=start+"-";
            time=time+end;
        }

        // The texts are written when either bit is set: 1 from setSiteTime, 2 from invalidateAll,
        // or 3 from both.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.parentName, nameString);
            TextViewBindingAdapter.setText(this.timeText, time);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the constructor's -1 with the full-refresh bit 2.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this id is accepted; any other id returns false.
        if (37 == variableId) {
            setSiteTime((SiteTimeVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

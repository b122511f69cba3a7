/*
 * Binds one OneYuanDuoBaoNoVO to a list-item layout: its number and creation time go into two
 * TextViews, and its winning status decides whether a status icon shows. setDuoBaoNo, or
 * setVariable with id 57, stores the object, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the flags under the lock. If bit 0x1 or 0x2 was set, it
 * reads the object and writes all three views in one pass. A null object leaves both texts null
 * and hides the icon.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanDuoBaoNoVO;

public class DuoBaoNoItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1: bound variable changed, 0x2: full rebind requested
    private long dirtyFlags = -1L;

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView statusIcon;
    @NonNull
    private final TextView duoBaoNumTv;
    @NonNull
    private final TextView createTimeTv;

    // variables
    @Nullable
    private OneYuanDuoBaoNoVO duoBaoNo;

    public DuoBaoNoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each setTag(null) removes the binding tag that mapBindings used to find that view.
        this.rootLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.duoBaoNumTv = (TextView) bindings[2];
        this.duoBaoNumTv.setTag(null);
        this.createTimeTv = (TextView) bindings[3];
        this.createTimeTv.setTag(null);
        setRootTag(root);
        // initialize components
        initDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void initDirty() {
        synchronized (this) {
            // Bit 0x2 alone is enough for the first executeBindings after construction to write
            // the views, even if no object has been set.
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDuoBaoNo(@Nullable OneYuanDuoBaoNoVO duoBaoNo) {
        // Only the flag update is synchronized; the field itself is written before the lock is
        // taken.
        this.duoBaoNo = duoBaoNo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 57: BR id of the bound variable
        super.notifyPropertyChanged(57);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // before the next frame lead to one rebind.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localFieldFlags = 0;
        String duoBaoNoWinningStatus = null;
        String duoBaoNoCreateTime = null;
        boolean winningStatusDuoBaoNoGet2 = false;
        String duoBaoNoDuobaoNum = null;
        int statusIcon2VISIBLEGONE = 0;

        synchronized (this) {
            localFieldFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OneYuanDuoBaoNoVO duoBaoNo = this.duoBaoNo;

        // Either bit 0x1 (object set) or bit 0x2 (full rebind) re-reads every property.
        // onFieldChange returns false, so changes made inside the object after it is set show only
        // after another set or invalidateAll.
        if ((localFieldFlags & 0x3L) != 0) {
            if (duoBaoNo != null) {
                // read duoBaoNo.createTime
                duoBaoNoCreateTime = duoBaoNo.getCreate_time();
                // read duoBaoNo.duobaoNum
                duoBaoNoDuobaoNum = duoBaoNo.getDuobao_num();
                // read duoBaoNo.winningStatus
                duoBaoNoWinningStatus = duoBaoNo.getWinning_status();
            }

            // read ("1").equals(duoBaoNo.winningStatus)
            winningStatusDuoBaoNoGet2 = ("1").equals(duoBaoNoWinningStatus);
            // Records which branch of the status test was taken in the local flag copy, as bit 0x8
            // or 0x4. The apply step below tests only bits 0x1 and 0x2.
            if ((localFieldFlags & 0x3L) != 0) {
                if (winningStatusDuoBaoNoGet2) {
                    localFieldFlags |= 0x8L;
                } else {
                    localFieldFlags |= 0x4L;
                }
            }

            // read ("1").equals(duoBaoNo.winningStatus) ? VISIBLE : GONE
            statusIcon2VISIBLEGONE = (winningStatusDuoBaoNoGet2) ? (0) : (8);
        }
        // Example: a winning_status of "1" gives visibility 0 (VISIBLE), so the icon shows. "0",
        // any other value, or a null object gives 8 (GONE).
        if ((localFieldFlags & 0x3L) != 0) {
            // ("1").equals(duoBaoNo.winningStatus) ? VISIBLE : GONE
            this.statusIcon.setVisibility(statusIcon2VISIBLEGONE);
            TextViewBindingAdapter.setText(this.duoBaoNumTv, duoBaoNoDuobaoNum);
            TextViewBindingAdapter.setText(this.createTimeTv, duoBaoNoCreateTime);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is accepted. Any other id returns false, and a value of another type throws
        // ClassCastException at the cast.
        if (57 == variableId) {
            setDuoBaoNo((OneYuanDuoBaoNoVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than OR-ing drops bit 0x1, but bit 0x2 alone already makes
            // executeBindings re-read and rewrite every view.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}

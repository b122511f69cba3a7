/*
 * Shows a ServiceProgressVO's title and time in one progress row, with a process icon exposed for
 * other code. executeBindings takes and clears mDirtyFlags under the lock, and when bit 0x1 or 0x2
 * is set it reads the stored progress and writes its title and time. When the stored progress is
 * null, both texts are set to null. setVariable accepts no id.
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
import cn.telvobex.feparks.model.vo.ServiceProgressVO;

public class ServiceProgressItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The process icon is found by id at slot 3; the root and the two texts use binding tags.
        sViewsWithIds.put(R.id.process, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private ServiceProgressVO progress;
    /**
     * All bits set keeps the row pending until the constructor's invalidateAll narrows the value
     * to 0x2.
     */
    private long mDirtyFlags = -1L;

    public final ImageView processIcon;
    public final TextView timeText;
    public final TextView titleText;

    public ServiceProgressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The icon's tag is left as it is because the icon was located by id, not by a binding
        // tag.
        this.processIcon = (ImageView) bindings[3];
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which passes the 0x3 test, so the next pass rewrites both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reads and resets the flags in one locked step, so changes made during binding are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        String progressTitle = null;
        String progressTime = null;

        final ServiceProgressVO progress = this.progress;

        if ((dirtyFlags & 0x3L) != 0) {

            // Null progress leaves title and time null, so both text views are cleared.
            if (progress != null) {
                // read progress.title
                progressTitle = progress.getTitle();
                // read progress.time
                progressTime = progress.getTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, progressTime);
            TextViewBindingAdapter.setText(this.titleText, progressTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through this method.
        return false;
    }
}

/*
 * Copies a NoticeVO's title and content into two text views under a relative-layout root.
 * executeBindings snapshots and clears the dirty flags. When bit 0x1 or 0x2 is set, it reads the
 * notice once and sets both texts; if mNotice is null, both reads are skipped and null is passed
 * to setText. setVariable returns false for every id, and within this class only invalidateAll
 * schedules a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.NoticeVO;

public class NoticeItemBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is mapped by id; all three slots hold views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView contentView;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleView;

    /**
     * The initial -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private NoticeVO mNotice;

    public NoticeItemBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout, slot 1 the title and slot 2 the content.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reports true until executeBindings has
        // run once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Snapshot and clear under the lock, so an invalidateAll that arrives during this pass
            // schedules a fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoticeVO notice = mNotice;
        java.lang.String comContent = null;
        java.lang.String comTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (notice != null) {
                // read notice.content
                comContent = notice.getContent();
                // read notice.title
                comTitle = notice.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, comContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, comTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id by returning false, telling callers that nothing was set.
        return false;
    }
}

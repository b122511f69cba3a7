/*
 * Shows a NoticeVO in a notice row: title, content, publish time, and an info line combining type
 * name and view count. A notice comes in through setNotice or setVariable with id 24, which sets
 * dirty bit 1, while invalidateAll sets bit 2. executeBindings resets the flags inside the object
 * lock and, if either bit was set, reads the notice and updates all four text views. The unread
 * marker and the divider are resolved by id and made available through the base class without
 * being bound.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.NoticeVO;

public class NoticeItemCopyBinding extends NoticeItemBindingBase {

    /**
     * No included layouts, so there is nothing beyond this layout for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no expression are located by id: the unread marker in slot 5 and the divider
        // in slot 6. The four bound text views plus the root fill slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.un_read, 5);
        sViewsWithIds.put(R.id.divider_line, 6);
    }

    @NonNull
    private final RelativeLayout mRoot;
    /**
     * Bit 1 records a notice change and bit 2 a full rebind. The field starts with all bits set,
     * and invalidateAll in the constructor replaces that with 2.
     */
    private long mDirtyFlags = -1L;

    public NoticeItemCopyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, indexed 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NoticeItemCopyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects content, dividerLine, publishTime, title, info, unRead, taken here from
        // slots 2, 6, 4, 1, 3, 5. These indices must track the layout's slot assignment.
        super(bindingComponent, root, 0, (TextView) bindings[2], (View) bindings[6], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[5]);
        // Only tag-found views get their tag cleared; the two views looked up by id are left as
        // they are.
        this.content.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.publishTime.setTag(null);
        this.title.setTag(null);
        this.info.setTag(null);
        setRootTag(root);
        // Triggers an initial pass so that the text views are written even without a notice.
        invalidateAll();
    }

    @Override
    public void setNotice(@Nullable NoticeVO notice) {
        // Assigned ahead of the flag so that the triggered pass reads this object.
        this.notice = notice;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Uses id 24, the one setVariable maps to setNotice.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String noticeContent = null;
        String infoStringSpaceLook = null;
        String timePublishtime = null;
        String noticeTitle = null;

        // Reading and zeroing the flags together under the lock lets a concurrent setNotice
        // re-raise bit 1 for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoticeVO userObject = notice;

        // A snapshot of 1 or 2 passes mask 3; 0 means there is nothing to rebind.
        if ((dirtyFlags & 3) != 0L) {
            String viewCount = null;
            String typename = null;
            // A null notice leaves every string below null.
            if (userObject != null) {
                timePublishtime = userObject.getPublishtime();
                viewCount = userObject.getViewCount();
                noticeContent = userObject.getContent();
                typename = userObject.getTypename();
                noticeTitle = userObject.getTitle();
            }
            String viewsC = "看过";
            String s = "    ";
            // Builds typename, four spaces, viewCount, then the suffix literal; typename "Event"
            // and viewCount "7" yield "Event    7" plus the suffix. Null parts appear as the text
            // null, per Java string concatenation.
            infoStringSpaceLook = typename + s + viewCount + viewsC;
        }
        if ((dirtyFlags & 3) != 0L) {
            // The four writes happen in one pass, keeping the row consistent with a single notice.
            TextViewBindingAdapter.setText(this.content, noticeContent);
            TextViewBindingAdapter.setText(this.publishTime, timePublishtime);
            TextViewBindingAdapter.setText(this.title, noticeTitle);
            TextViewBindingAdapter.setText(this.info, infoStringSpaceLook);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any flag bit is set, for example straight after construction.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets 2 outright; losing bit 1 has no effect, because the same mask covers both bits.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Handles only id 24, whose value must be a NoticeVO or the cast throws; other ids return
        // false.
        if (24 == variableId) {
            setNotice((NoticeVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

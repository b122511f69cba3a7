/*
 * Binds a comment list header to a ResourcrV5CommentListResponse. setResponse stores the response,
 * marks bit 0x1 and requests a rebind, and executeBindings then copies the average score and total
 * comment count into two TextViews. invalidateAll marks bit 0x2, which the same 0x3 mask accepts,
 * so the header is rebound even before any response arrives. The star view, type list, loading
 * mask, wrap frame and toolbar are only looked up and exposed. setVariable routes id 46 to
 * setResponse, the same id passed to notifyPropertyChanged.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5CommentListResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.StarView;

public class CommentListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView commentTypeList;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    public final StarView starView;
    @NonNull
    public final FrameLayout wrap;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout wrapLayout;
    @NonNull
    private final TextView avgScore;
    @NonNull
    private final TextView totalComment;
    @Nullable
    private ResourcrV5CommentListResponse response;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map the five id-only views to slots 4 to 8; slots 0 to 3 hold the tagged root, the
        // inner LinearLayout and the two score TextViews.
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.star, 5);
        sViewsWithIds.put(R.id.comment_type_list, 6);
        sViewsWithIds.put(R.id.wrap, 7);
        sViewsWithIds.put(R.id.loading_mask_view, 8);
    }

    public CommentListBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits are set during lookup; invalidateAll at the end replaces them with 0x2.
        mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 9, CommentListBinding.sIncludes,
                CommentListBinding.sViewsWithIds);
        this.commentTypeList = (RecyclerView) bindings[6];
        this.loadingMaskView = (LoadingMaskView) bindings[8];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wrapLayout = (LinearLayout) bindings[1];
        this.wrapLayout.setTag(null);
        this.avgScore = (TextView) bindings[2];
        this.avgScore.setTag(null);
        this.totalComment = (TextView) bindings[3];
        this.totalComment.setTag(null);
        this.starView = (StarView) bindings[5];
        this.toolbarLayout = (View) bindings[4];
        this.wrap = (FrameLayout) bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setResponse(@Nullable final ResourcrV5CommentListResponse response) {
        this.response = response;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so one pass serves both reasons.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a setResponse arriving during the pass sets fresh
            // bits and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String avgScore = null;
        String totalComment = null;
        final ResourcrV5CommentListResponse response = this.response;
        // With a null response both strings stay null, and the two texts are cleared below rather
        // than left showing old values.
        if ((dirtyFlags & 0x3L) != 0x0L && response != null) {
            avgScore = response.getAvgScore();
            totalComment = response.getTotalComment();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.avgScore, avgScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalComment, totalComment);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows the variable does not belong to this
        // layout; a value of the wrong type under id 46 fails the cast with ClassCastException.
        if (46 == variableId) {
            setResponse((ResourcrV5CommentListResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}

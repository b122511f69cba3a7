/*
 * Binds the activity-detail layout: it maps twelve binding slots, keeps two included child
 * bindings and loads a banner image from one String variable. Setters and child-change callbacks
 * only set bits in mDirtyFlags under the object lock and then ask for a rebind. executeBindings
 * later takes and clears those bits, loads the image when the URL or a full invalidation is
 * pending, and then runs both child bindings. The constructor has to assign both includes before
 * it calls invalidateAll, because invalidateAll forwards to them.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

/**
 * The activity detail screen, with two included bindings. Dirty bits: 0x1 headerLayout changed,
 * 0x2 commentLayout changed, 0x4 imageUrl set, 0x10 invalidate-all.
 */
public class ActDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots cover indexes 0 to 11 of the bindings array. The root view (slot 0) hosts
        // include_comment_layout in slot 4, and the view in slot 1 hosts act_detail_header2 in
        // slot 3.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"include_comment_layout"}, new int[]{4}, new int[]{R.layout.include_comment_layout});
        sIncludes.setIncludes(1, new String[]{"act_detail_header2"}, new int[]{3}, new int[]{R.layout.act_detail_header2});
        // These views are found by resource id, not by a binding tag, and each maps to its slot;
        // they only feed public fields, and no expression writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 5);
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_title_tv, 9);
        sViewsWithIds.put(R.id.listview, 10);
        sViewsWithIds.put(R.id.loading_mask_view, 11);
    }

    public final AppBarLayout appBar;
    private final RelativeLayout mboundView0;
    private final RelativeLayout mboundView1;
    public final ImageView image;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ActivityDetailBinding headerLayout;
    public final SwipeRefreshRecyclerView listView;
    public final LoadingMaskView loadingMaskView;
    public final CoordinatorLayout mainContent;
    public final ReplyBinding commentLayout;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    private String mImageUrl;
    private long mDirtyFlags = -1L;

    public ActDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is headerLayout and 1 is commentLayout, matching the switch
        // in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[6];
        this.image = (ImageView) bindings[2];
        this.image.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[7];
        this.headerLayout = (ActivityDetailBinding) bindings[3];
        setContainedBinding(this.headerLayout);
        this.listView = (SwipeRefreshRecyclerView) bindings[10];
        this.loadingMaskView = (LoadingMaskView) bindings[11];
        this.mainContent = (CoordinatorLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.commentLayout = (ReplyBinding) bindings[4];
        setContainedBinding(this.commentLayout);
        this.toolbar = (Toolbar) bindings[8];
        this.toolbarTitle = (TextView) bindings[9];
        setRootTag(root);
        // This call must come after the include assignments, because invalidateAll calls
        // invalidateAll on headerLayout and commentLayout, which are null until assigned.
        invalidateAll();
    }

    /**
     * A change with field id 0 sets bit 0x1 and returns true so a rebind follows; any other field
     * id is ignored. Bit 0x1 alone does not reload the image.
     */
    private boolean onHeaderChanged(ActivityDetailBinding headerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * This is the same rule as onHeaderChanged, applied to the comment include with bit 0x2.
     */
    private boolean onCommentLayoutChanged(ReplyBinding commentLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The URL is stored before bit 0x4 is marked, and executeBindings reads mImageUrl after taking
     * the flags, so the new value is the one it sees. Id 53 is the id that setVariable routes
     * here.
     */
    public void setImageUrl(@Nullable String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 1L << 2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((ActivityDetailBinding) object, fieldId);
            case 1:
                return onCommentLayoutChanged((ReplyBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String imageUrl = this.mImageUrl;
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14 is imageUrl-set (0x4) plus invalidate-all (0x10), so a change reported
            // only by an include (0x1 or 0x2) skips the load. A null URL is passed through
            // unchanged.
            ViewBindings.loadBannerImage(this.image, imageUrl);
        }
        // The children run on every pass, after the image, whichever bits were set.
        executeBindingsOn(this.headerLayout);
        executeBindingsOn(this.commentLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding counts as pending if any local bit is set or if either include has work,
            // so anyone waiting for a settled screen also waits for the children.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (commentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is plain assignment rather than OR, because a full invalidation makes the
            // single bits moot; 0x10 alone meets the 0x14 image mask.
            mDirtyFlags = 1L << 4;
        }
        headerLayout.invalidateAll();
        commentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 53 belongs here, and false tells the caller that the id was not used. A
        // non-String argument throws ClassCastException.
        if (53 == variableId) {
            setImageUrl((String) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Binds one activity list row. The public constructor resolves nine view slots and passes slots 1
 * to 8 to the AbstractActivityItemBinding2 constructor, keeping slot 0, the root, here.
 * executeBindings reads the inherited activity field and pushes its poster, name, start time, join
 * count and comment count into six views. markDirty and invalidateAll set bit 0x2, which falls
 * inside the 0x3 mask, so every requested rebind refreshes all six. setVariable accepts no id, so
 * this class offers no generic path for assigning the activity.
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

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ActivityVO;
import cn.telvobex.support.component.ViewBindings;

public class ActivityItemBinding4 extends AbstractActivityItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the read and username views are located by id, at slots 7 and 8; slots 1 to 6 are
        // tagged in the layout.
        sViewsWithIds.put(R.id.read, 7);
        sViewsWithIds.put(R.id.username, 8);
    }

    @NonNull
    private final RelativeLayout rootLayout;


    private long dirtyFlags;

    public ActivityItemBinding4(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings has to run before the superclass constructor, so the slot array is built in
        // the argument list and handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityItemBinding4(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Argument order follows the superclass signature, not the slot numbers; the id-mapped
        // slots 7 and 8 sit fifth and last.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[8]);
        // markDirty at the end of this constructor overwrites this value with 0x2.
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        this.placeView.setTag(null);
        (this.rootLayout = (RelativeLayout) bindings[0]).setTag(null);
        this.statusView.setTag(null);
        this.thumbView.setTag(null);
        this.setRootTag(root);
        this.markDirty();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and zeroed under the lock, so a markDirty from another thread during
        // the pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ActivityVO activity = this.activity;
        String commentCount = null;
        String iconViewActivityGetActivePosterUrlActivityGetActivePosterUrlJavaLangObjectNull = null;
        String titleViewActivityGetActiveNameActivityGetActiveNameJavaLangObjectNull = null;
        String timeViewActivityGetStartTimeStrActivityGetStartTimeStrJavaLangObjectNull = null;
        String statusViewActivityGetCommentCountActivityGetCommentCountJavaLangObjectNull = null;
        String placeViewActivityGetJoinCountActivityGetJoinCountJavaLangObjectNull = null;
        // A null activity leaves every value null, so the text views get null text and both image
        // loaders receive a null URL.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                commentCount = activity.getJoinCount();
                iconViewActivityGetActivePosterUrlActivityGetActivePosterUrlJavaLangObjectNull = activity.getActivePosterUrl();
                titleViewActivityGetActiveNameActivityGetActiveNameJavaLangObjectNull = activity.getActiveName();
                timeViewActivityGetStartTimeStrActivityGetStartTimeStrJavaLangObjectNull = activity.getStartTimeStr();
                statusViewActivityGetCommentCountActivityGetCommentCountJavaLangObjectNull = activity.getCommentCount();
            }
            // placeView is fed the join count held in commentCount, while statusView receives the
            // comment count.
            placeViewActivityGetJoinCountActivityGetJoinCountJavaLangObjectNull = commentCount;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadImage(this.iconView, iconViewActivityGetActivePosterUrlActivityGetActivePosterUrlJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.titleView, titleViewActivityGetActiveNameActivityGetActiveNameJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.timeView, timeViewActivityGetStartTimeStrActivityGetStartTimeStrJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.placeView, placeViewActivityGetJoinCountActivityGetJoinCountJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.statusView, statusViewActivityGetCommentCountActivityGetCommentCountJavaLangObjectNull);
            // The same poster URL drives iconView and, through the head-image loader, thumbView.
            ViewBindings.loadHeadImage(this.thumbView, iconViewActivityGetActivePosterUrlActivityGetActivePosterUrlJavaLangObjectNull);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

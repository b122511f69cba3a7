/*
 * Binds one activity list row. The constructor fills the superclass's view fields from the mapped
 * view array. executeBindings then copies the poster URL, the name, the counts and the start time
 * from the superclass's activity value into those views. Work is marked through invalidateAll,
 * which requests a rebind, and executeBindings takes and clears the dirty bits under the object
 * lock before it touches any view. setVariable returns false for every id, so no variable can be
 * set through it here.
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

public class ActivityBinding extends AbstractActivityItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views found by resource id rather than by a binding tag, each paired with its slot in the
     * binding array: read goes to slot 7 and username to slot 8.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.read, 7);
        viewsWithIds.put(R.id.username, 8);
    }
    /**
     * Starts with every bit set, so the binding reports pending work from the moment it exists;
     * the constructor's invalidateAll then replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout root;

    public ActivityBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are mapped: slot 0 is the root layout, and slots 1 to 8 are the child views
        // handed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private ActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[8]
            );
        // Tags are cleared only on the views found through a binding tag; the id-located views in
        // slots 7 and 8 keep theirs.
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        this.placeView.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.statusView.setTag(null);
        this.thumbView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and reset inside the lock, so a change that arrives while the views
        // are being updated sets fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String activityVoJoinCount = null;
        java.lang.String activityVoActivePosterUrl = null;
        java.lang.String activityVoActiveName = null;
        java.lang.String activityVoStartTimeStr = null;
        java.lang.String activityVoCommentCount = null;
        cn.telvobex.feparks.model.vo.ActivityVO activityVo = this.activity;
        // The 0x3 mask covers bit 0x1 and the 0x2 bit set by invalidateAll. With a null activity
        // every value stays null, so the text views receive null and the image loaders receive a
        // null URL.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activityVo != null) {
                activityVoJoinCount = activityVo.getJoinCount();
                activityVoActivePosterUrl = activityVo.getActivePosterUrl();
                activityVoActiveName = activityVo.getActiveName();
                activityVoStartTimeStr = activityVo.getStartTimeStr();
                activityVoCommentCount = activityVo.getCommentCount();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            cn.telvobex.support.component.ViewBindings.loadImage(this.iconView, activityVoActivePosterUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, activityVoActiveName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, activityVoCommentCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.placeView, activityVoJoinCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, activityVoStartTimeStr);
            // The same poster URL feeds both iconView and thumbView, each through a different
            // loader.
            cn.telvobex.support.component.ViewBindings.loadHeadImage(this.thumbView, activityVoActivePosterUrl);
        }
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

    /**
     * This assigns rather than ORs, so any earlier bits are replaced by 0x2, which still falls
     * inside the 0x3 mask checked in executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

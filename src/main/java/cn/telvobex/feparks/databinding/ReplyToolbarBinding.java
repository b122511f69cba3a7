/*
 * Holds typed references to the views of a reply toolbar layout, none of which has a binding
 * expression. The constructor finds the views by id and marks the binding dirty. executeBindings
 * only clears that flag, so a rebind pass writes nothing to any view. All views except the root
 * are exposed as public fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class ReplyToolbarBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Every non-root view comes from this id table; slots 1 to 8 follow the order given here.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar_layout_custom, 2);
        sViewsWithIds.put(R.id.toolbar_title_tv, 3);
        sViewsWithIds.put(R.id.share_icon, 4);
        sViewsWithIds.put(R.id.join_btn, 5);
        sViewsWithIds.put(R.id.reply_lyt, 6);
        sViewsWithIds.put(R.id.reply_edt, 7);
        sViewsWithIds.put(R.id.reply_btn, 8);
    }
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x1 before any pass reads
     * it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView joinBtn;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final Button replyBtn;
    @NonNull
    public final EditText replyEdit;
    @NonNull
    public final LinearLayout replyLayout;
    @NonNull
    public final ImageView shareIcon;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final LinearLayout toolbarCustom;
    @NonNull
    public final TextView toolbarTitle;

    public ReplyToolbarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root at 0 and the eight id-mapped views at 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.joinBtn = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root has its tag cleared, because no other view carries a binding marker.
        this.rootLayout.setTag(null);
        this.replyBtn = (Button) bindings[8];
        this.replyEdit = (EditText) bindings[7];
        this.replyLayout = (LinearLayout) bindings[6];
        this.shareIcon = (ImageView) bindings[4];
        this.toolbarLayout = (View) bindings[1];
        this.toolbarCustom = (LinearLayout) bindings[2];
        this.toolbarTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // There are no observables, so field changes never cause a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting the mask is the whole pass; after it hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this class sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; false tells the caller the id is not handled here.
        return false;
    }
}

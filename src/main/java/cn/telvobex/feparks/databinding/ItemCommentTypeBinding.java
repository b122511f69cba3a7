/*
 * Binds a single TextView, the whole layout, to the res_name of a
 * ResourcrV5CommentListResponse.Type. setType and setVariable with id 37 store the type and set
 * bit 0x1, invalidateAll sets 0x2, and executeBindings rewrites the text when either bit is
 * pending, writing null when no type is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5CommentListResponse;

public class ItemCommentTypeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because the only view is the tagged root; nothing is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView resName;
    @Nullable
    private ResourcrV5CommentListResponse.Type type;
    private long mDirtyFlags;

    public ItemCommentTypeBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // One slot: the root TextView itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, ItemCommentTypeBinding.sIncludes,
                ItemCommentTypeBinding.sViewsWithIds);
        this.resName = (TextView) bindings[0];
        this.resName.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setType(@Nullable final ResourcrV5CommentListResponse.Type type) {
        this.type = type;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Property id 37 is the id setVariable dispatches here.
        this.notifyPropertyChanged(37);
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
            // Bits are copied and zeroed together under the lock so a setType during the pass is
            // kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String res_name = null;
        final ResourcrV5CommentListResponse.Type type = this.type;
        // A null type leaves res_name null, which clears the text.
        if ((dirtyFlags & 0x3L) != 0x0L && type != null) {
            res_name = type.getRes_name();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resName, res_name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    /**
     * 0x2 is inside the 0x3 mask executeBindings() checks, so this forces a rebind even when no
     * type has been set.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 37 is accepted; a value that is not a Type fails the cast.
        if (37 == variableId) {
            setType((ResourcrV5CommentListResponse.Type) variable);
        } else {
            return false;
        }
        return true;
    }
}

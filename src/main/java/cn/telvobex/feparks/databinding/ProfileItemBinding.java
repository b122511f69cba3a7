/*
 * Exposes the avatar ImageView, the name and phone TextViews and the root layout of a profile row,
 * and binds no variables. The constructor maps four slots and requests one pass. executeBindings
 * only clears the flags, so hasPendingBindings turns true again only after invalidateAll or
 * markDirtyAndRebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class ProfileItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView headIcon;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView proName;
    private long dirtyFlags = -1;

    static {
        // head_icon fills slot 1 (headIcon), proname slot 2 (proName) and phone slot 3 (phone).
        // The constructor's casts use the same indices.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.head_icon, 1);
        viewsWithIds.put(R.id.proname, 2);
        viewsWithIds.put(R.id.phone, 3);
    }

    public ProfileItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, includes, viewsWithIds);
        this.headIcon = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        this.phone = (TextView) bindings[3];
        this.proName = (TextView) bindings[2];
        setRootTag(view);
        markDirtyAndRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            // Uses 0x2, where the other variable-free bindings in this package use 0x1.
            // executeBindings tests no bit, so any nonzero value simply marks the binding as
            // pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

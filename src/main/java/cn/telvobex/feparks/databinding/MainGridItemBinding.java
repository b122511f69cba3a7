/*
 * Finds a grid cell's root layout, icon and title once and keeps them in fields; callers reach the
 * icon and title through the public fields. There is nothing to bind: setVariable() refuses every
 * id and a pass only clears dirtyFlags, so hasPendingBindings() turns false after the first pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/**
 * Holds a main grid item's icon and title. executeBindings() writes no data to them.
 */
public class MainGridItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Icon and title are found by id into slots 1 and 2 of a three-slot array; slot 0 is the
        // tagged root.
        VIEW_IDS.put(R.id.main_gird_imgv, 1);
        VIEW_IDS.put(R.id.main_gird_tv, 2);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView mainIcon;
    @NonNull
    public final TextView mainTitle;

    public MainGridItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The views are fields of this class, not arguments to a superclass constructor, so
        // mapBindings() can run after super().
        super(bindingComponent, view, 0);
        final Object[] views = mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_IDS);
        this.mainIcon = (ImageView) views[1];
        this.mainTitle = (TextView) views[2];
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        initDirtyFlags();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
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

    public void initDirtyFlags() {
        synchronized (this) {
            // No bit is read by executeBindings(). Bit 0x2 only makes hasPendingBindings() report
            // pending work until the first pass clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false and nothing is stored, since this class holds no bindable
        // variable.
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

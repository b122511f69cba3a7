/*
 * Gives direct access to a banner view, a toolbar layout and a toolbar title inside a root
 * RelativeLayout, using the four-slot lookup from mapBindings. Nothing is bound from data, so the
 * rebind cycle only sets and clears dirtyFlags. setVariable returns false for any id, and callers
 * fill the banner and title themselves through the public fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.banner.BannerView;

public class BannerToolbarBinding extends AbstractBannerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table: banner at 1, toolbar_layout at 2, toolbar_title_tv at 3; slot 0 is the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 4 after invalidateAll is the only bit left once construction ends; it matters only to
     * hasPendingBindings.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar_title_tv, 3);
    }

    public BannerToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BannerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is cast from slot 0 and passed as rootLayout; it is the only view whose tag is
        // cleared below.
        super(bindingComponent, root, 0, (BannerView) bindings[1], (RelativeLayout) bindings[0], (LinearLayout) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = (long) -1;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        // Marks work pending with bit 4 and requests a pass, which only clears the bit.
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

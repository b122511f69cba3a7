/*
 * Locates the banner, the toolbar container and the toolbar title in a four-view layout and
 * exposes them through the base class. It binds no variable, so setVariable rejects every id and
 * executeBindings only clears the pending flags. Content for the banner and title must be set on
 * those views directly.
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

public class BannerToolbarAltBinding extends AbstractBannerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 3 (banner, toolbar layout, toolbar title) are found by id; slot 0 holds the root
     * layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * After construction this holds only bit 4, set by invalidateAll; its sole effect is what
     * hasPendingBindings reports.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar_title_tv, 3);
    }

    public BannerToolbarAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BannerToolbarAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root's tag is cleared; the id-mapped views keep theirs.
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
        // Sets bit 4 and schedules a pass; that pass only clears it again.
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

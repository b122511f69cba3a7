/*
 * Maps the site screen's layout to typed fields, so screen code can reach its title layout, tips,
 * close button, site list, bottom layout, map tip and loading mask without looking them up by id.
 * Ten of the views come from the id table; only the root is located by its binding tag.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;

/**
 * Holds eleven views of the site screen. No variables are bound, so executeBindings() only clears
 * the dirty bits and never writes to a view.
 */
public class BusSiteActivityBinding extends ViewDataBinding
         {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot in the eleven-slot array that mapBindings fills. The
        // constructor casts slot by slot, so a slot number here must match the cast below or it
        // fails with ClassCastException.
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.site_tip, 3);
        sViewsWithIds.put(R.id.site_size_tip, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.site_list_view, 6);
        sViewsWithIds.put(R.id.bottom_layout, 7);
        sViewsWithIds.put(R.id.order_tip, 8);
        sViewsWithIds.put(R.id.map_tip, 9);
        sViewsWithIds.put(R.id.loading_mask_view, 10);
    }
// views
    @NonNull
        public final LinearLayout bottomLayout;
@NonNull
        public final ImageView closeButton;
@NonNull
        public final LoadingMaskView loadingMaskView;
@NonNull
        public final RelativeLayout mainContainer;
@NonNull
        public final TextView mapTip;
@NonNull
        private final RelativeLayout rootLayout;
@NonNull
        public final TextView orderTip;
@NonNull
        public final ListView siteListView;
@NonNull
        public final TextView siteSizeTip;
@NonNull
        public final TextView siteTip;
@NonNull
        public final LinearLayout titleLayout;

    public BusSiteActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, and it is the only view whose tag is cleared; the rest are held by
        // id alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bottomLayout = (LinearLayout) bindings[7];
        this.closeButton = (ImageView) bindings[5];
        this.loadingMaskView = (LoadingMaskView) bindings[10];
        this.mainContainer = (RelativeLayout) bindings[1];
        this.mapTip = (TextView) bindings[9];
        this.orderTip = (TextView) bindings[8];
        this.siteListView = (ListView) bindings[6];
        this.siteSizeTip = (TextView) bindings[4];
        this.siteTip = (TextView) bindings[3];
        this.titleLayout = (LinearLayout) bindings[2];
        // rootLayout is private, so callers reach the root through the base class's getRoot()
        // rather than through this field.
        this.rootLayout = (RelativeLayout) bindings[0];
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
        // The copied flags are discarded; the swap still matters, because it clears the pending
        // state under the lock.
        long flushFlag = 0;
        synchronized (this) {
            flushFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * True while any dirty bit is pending. The field starts with every bit set, and the
     * constructor's call to invalidateAll() narrows it to 2.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No variable id is accepted, so any variable set through this method is reported as
     * unhandled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

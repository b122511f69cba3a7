/*
 * Binds a two-tab header layout: a RelativeLayout root holding text and indicator views for a new
 * tab and a hot tab around a center view, each exposed as a public final field. The constructor
 * calls the ViewDataBinding constructor, maps a six-slot array with mapBindings, casts the slots
 * into fields and tags the root before invalidating. There are no variables, so executeBindings
 * only resets the dirty flags and setVariable rejects every id.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class TopicTabsBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are the new tab and its indicator, slot 3 the center view, and slots 4 and 5
     * the hot tab and its indicator; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final View centerPositionView;
    @NonNull
    public final TextView tabHot;
    @NonNull
    public final View tabHotIndicator;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView tabNew;
    @NonNull
    public final View tabNewIndicator;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tab_new, 1);
        sViewsWithIds.put(R.id.tab_new_indicator, 2);
        sViewsWithIds.put(R.id.center_position_view, 3);
        sViewsWithIds.put(R.id.tab_hot, 4);
        sViewsWithIds.put(R.id.tab_hot_indicator, 5);
    }

    public TopicTabsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots hold the root plus the five mapped ids; a new id needs a larger size here.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.centerPositionView = (View) bindings[3];
        this.tabHot = (TextView) bindings[4];
        this.tabHotIndicator = (View) bindings[5];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.tabNew = (TextView) bindings[1];
        this.tabNewIndicator = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flag becomes 1 after the initial -1, which keeps hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

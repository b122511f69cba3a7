/*
 * Holds typed references to the views of a home screen: toolbar, content container, function grid
 * and divider, two radio buttons in a group, a list frame, a more button and a loading mask. It
 * binds no variables, so executeBindings only clears the dirty flags and never touches a view;
 * callers use the public fields directly. One empty binding pass still follows construction,
 * because the constructor calls invalidateAll.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.DrawableCenterRadioBtn;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollGridView;

public class ResHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ten views are mapped by id into slots 1 to 10 of the 11-slot array. Slot 0 is the root,
        // the only view whose tag the constructor clears.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.content_container, 2);
        sViewsWithIds.put(R.id.function_grid_view, 3);
        sViewsWithIds.put(R.id.function_divider, 4);
        sViewsWithIds.put(R.id.res_type_group, 5);
        sViewsWithIds.put(R.id.biz_res, 6);
        sViewsWithIds.put(R.id.biz_req, 7);
        sViewsWithIds.put(R.id.data_list, 8);
        sViewsWithIds.put(R.id.more_btn, 9);
        sViewsWithIds.put(R.id.loading_mask_view, 10);
    }

    @NonNull
    public final DrawableCenterRadioBtn bizReqButton;

    @NonNull
    public final DrawableCenterRadioBtn bizResButton;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final FrameLayout dataListFrame;

    @NonNull
    public final View functionDivider;

    @NonNull
    public final NoScrollGridView functionGridView;

    @NonNull
    public final LoadingMaskView loadingMaskView;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView moreButton;

    @NonNull
    public final RadioGroup resTypeGroup;

    /**
     * Annotated as nullable, unlike the other fields, so callers should check it before use.
     */
    @Nullable
    public final View toolbarLayout;

    /**
     * Changes from -1 to 0x2 in the constructor and to 0 after the first executeBindings; no
     * method in this class sets bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ResHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bizReqButton = (DrawableCenterRadioBtn) bindings[7];
        this.bizResButton = (DrawableCenterRadioBtn) bindings[6];
        this.contentContainer = (LinearLayout) bindings[2];
        this.dataListFrame = (FrameLayout) bindings[8];
        this.functionDivider = (View) bindings[4];
        this.functionGridView = (NoScrollGridView) bindings[3];
        this.loadingMaskView = (LoadingMaskView) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreButton = (TextView) bindings[9];
        this.resTypeGroup = (RadioGroup) bindings[5];
        this.toolbarLayout = (View) bindings[1];
        setRootTag(root);
        // Makes hasPendingBindings report true until the first, empty binding pass has run.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed, matching the zero passed to the base
        // constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is not read afterwards; clearing mDirtyFlags is what ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, because this binding has no variable field to assign.
        return false;
    }
}

/*
 * Binds a resource detail screen. Four text views show the name, address tip, phone and
 * description taken from a ResourceV5ResourceDetailResponse. The refresh layout, scroll container,
 * image wrapper, two lists and loading mask are exposed as fields for the screen to fill.
 * setDetail stores the response, sets bit 1 and requests a rebind, and executeBindings then copies
 * the response fields into the views. invalidateAll forces the same update through bit 2.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.resourcev5.ObservableScrollView;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ResourceDetailResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;

public class ResourceDetailBinding2 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by ID take slots 6 to 13. Slots 1 to 5 are the bound views found by layout
        // tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.scroll_wrap, 8);
        sViewsWithIds.put(R.id.main_container, 9);
        sViewsWithIds.put(R.id.img_wrap, 10);
        sViewsWithIds.put(R.id.service_list, 11);
        sViewsWithIds.put(R.id.info_list, 12);
        sViewsWithIds.put(R.id.loading_mask_view, 13);
    }

    @NonNull
    public final LinearLayout imgWrap;
    @NonNull
    public final NoScrollRecyclerView infoList;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final LinearLayout mainContainer;
    @NonNull
    private final LinearLayout addressWrap;
    @NonNull
    private final TextView descText;
    private long mDirtyFlags;
    @Nullable
    private ResourceV5ResourceDetailResponse detail;
    @NonNull
    private final FrameLayout mRoot;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView addressTipText;
    @NonNull
    private final TextView telText;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @NonNull
    public final ObservableScrollView scrollWrap;
    @NonNull
    public final NoScrollRecyclerView serviceList;
    @Nullable
    public final View toolbarLayout;

    public ResourceDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fourteen slots, indices 0 to 13, matching the ID map and the tagged views.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imgWrap = (LinearLayout) bindings[10];
        this.infoList = (NoScrollRecyclerView) bindings[12];
        this.loadingMaskView = (LoadingMaskView) bindings[13];
        this.mainContainer = (LinearLayout) bindings[9];
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        // Slots 1 to 5 are located by their layout tags, and each tag is cleared right after the
        // view is taken.
        this.addressWrap = (LinearLayout) bindings[1];
        this.addressWrap.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.addressTipText = (TextView) bindings[3];
        this.addressTipText.setTag(null);
        this.telText = (TextView) bindings[4];
        this.telText.setTag(null);
        this.descText = (TextView) bindings[5];
        this.descText.setTag(null);
        this.refreshLayout = (VpSwipeRefreshLayout) bindings[7];
        this.scrollWrap = (ObservableScrollView) bindings[8];
        this.serviceList = (NoScrollRecyclerView) bindings[11];
        this.toolbarLayout = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void setDetail(@Nullable ResourceV5ResourceDetailResponse detail) {
        this.detail = detail;
        synchronized(this) {
            // Bit 1 marks the detail as changed; invalidateAll sets bit 2 instead.
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners with the same id that setVariable accepts for this variable.
        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and resetting the flags under the lock means a setDetail call that runs
            // meanwhile leaves a nonzero flag for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // A local copy makes all four getters read the same response object, even if setDetail
        // replaces the field during this pass.
        ResourceV5ResourceDetailResponse detail=this.detail;
        String tel = null;
        String desc= null;
        String address_tip = null;
        String name = null;

        // Either bit triggers the update: flags are 1 after setDetail, 2 after invalidateAll, or 3
        // after both.
        if ((dirtyFlags & 3L) != 0L) {
            if (detail != null) {
                desc = detail.getDesc();
                address_tip = detail.getAddress_tip();
                tel = detail.getTel();
                name = detail.getName();
            }
            // The phone text always carries the fixed label prefix; for example, a tel of 12345 is
            // displayed as the prefix followed by 12345.
            tel = "联系电话："+tel;
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.addressTipText, address_tip);
            TextViewBindingAdapter.setText(this.telText, tel);
            TextViewBindingAdapter.setText(this.descText, desc);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this id is accepted; any other id returns false.
        if (46 == variableId) {
            setDetail((ResourceV5ResourceDetailResponse) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Holds references to the fourteen views of the point-mall pay layout, from the panel and count
 * selector to the three payment rows and the buy button. It binds no data: there are no variables
 * and no observable slots, so setVariable rejects every id and onFieldChange always returns false.
 * executeBindings only clears the flags that invalidateAll sets, so hasPendingBindings reports
 * true until one pass has run. The public fields expose each view for direct use.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.CountSelectorView;

public class PointMallPayBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Every view except the root fills slots 1–13 by id, so only the root has its binding tag
        // cleared in the constructor.
        sViewsWithIds.put(R.id.panel, 1);
        sViewsWithIds.put(R.id.remaining_tip, 2);
        sViewsWithIds.put(R.id.count_selector, 3);
        sViewsWithIds.put(R.id.pay_type_tip, 4);
        sViewsWithIds.put(R.id.total_fee_tv, 5);
        sViewsWithIds.put(R.id.pay_container, 6);
        sViewsWithIds.put(R.id.wechat_layout, 7);
        sViewsWithIds.put(R.id.we_chat_icon, 8);
        sViewsWithIds.put(R.id.zhifubao_layout, 9);
        sViewsWithIds.put(R.id.zhifubao_icon, 10);
        sViewsWithIds.put(R.id.yft_layout, 11);
        sViewsWithIds.put(R.id.yft_icon, 12);
        sViewsWithIds.put(R.id.buy_btn, 13);
    }

    @NonNull
    public final TextView buyBtn;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final CountSelectorView countSelector;
    @NonNull
    public final LinearLayout panelLayout;
    @NonNull
    public final LinearLayout payContainer;
    @NonNull
    public final TextView payTypeTip;
    @NonNull
    public final TextView remainingTipTv;
    @NonNull
    public final TextView totalFeeTv;
    @NonNull
    public final ImageView weChatIcon;
    @NonNull
    public final LinearLayout weChatLayout;
    @NonNull
    public final ImageView yftIcon;
    @NonNull
    public final LinearLayout yftLayout;
    @NonNull
    public final ImageView zhifubaoIcon;
    @NonNull
    public final LinearLayout zhifubaoLayout;
    private long mDirtyFlags = -1L;

    public PointMallPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since this layout binds no expressions.
        super(bindingComponent, root, 0);
        // Fourteen entries: the root at index 0 and the id-mapped views at 1–13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.buyBtn = (TextView) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countSelector = (CountSelectorView) bindings[3];
        this.panelLayout = (LinearLayout) bindings[1];
        this.payContainer = (LinearLayout) bindings[6];
        this.payTypeTip = (TextView) bindings[4];
        this.remainingTipTv = (TextView) bindings[2];
        this.totalFeeTv = (TextView) bindings[5];
        this.weChatIcon = (ImageView) bindings[8];
        this.weChatLayout = (LinearLayout) bindings[7];
        this.yftIcon = (ImageView) bindings[12];
        this.yftLayout = (LinearLayout) bindings[11];
        this.zhifubaoIcon = (ImageView) bindings[10];
        this.zhifubaoLayout = (LinearLayout) bindings[9];
        setRootTag(root);
        // Sets the 0x2 bit and schedules a pass, which only clears it again.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views are written; the pass only takes and resets the flags under the lock, which
        // ends the pending state.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {

        synchronized (this) {
            // Overwrites the initial -1 flags; any non-zero value keeps hasPendingBindings true
            // until executeBindings runs.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every id is rejected.
        return false;
    }
}

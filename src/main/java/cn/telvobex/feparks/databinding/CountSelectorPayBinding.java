/*
 * Holds typed references to the fourteen id-carrying views of a count-selection and payment panel
 * and to its root RelativeLayout, all found once by mapBindings in the constructor. No variables
 * are bound: setVariable rejects every id, onFieldChange reports no change, and executeBindings
 * only clears the dirty flags. Callers therefore read and drive the public view fields directly.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.CountSelectorView;

public class CountSelectorPayBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root, so
     * numbering starts at 1 and the constructor asks for 15 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView addFiftyCountText;
    public final TextView addFiveCountText;
    public final TextView addTenCountText;
    public final TextView addTwentyCountText;
    public final Button buyButton;
    public final CountSelectorView countSelectorView;
    public final LinearLayout panelLayout;
    public final TextView totalFeeText;
    public final ImageView weChatIconView;
    public final LinearLayout weChatLayout;
    public final ImageView yftIconView;
    public final LinearLayout yftLayout;
    public final ImageView zhifubaoIconView;
    public final LinearLayout zhifubaoLayout;
    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so a binding counts as pending from the start; the constructor's
     * invalidateAll then replaces it with 2, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.panel, 1);
        sViewsWithIds.put(R.id.count_selector, 2);
        sViewsWithIds.put(R.id.add_five_count, 3);
        sViewsWithIds.put(R.id.add_ten_count, 4);
        sViewsWithIds.put(R.id.add_twenty_count, 5);
        sViewsWithIds.put(R.id.add_fifty_count, 6);
        sViewsWithIds.put(R.id.total_fee_tv, 7);
        sViewsWithIds.put(R.id.wechat_layout, 8);
        sViewsWithIds.put(R.id.we_chat_icon, 9);
        sViewsWithIds.put(R.id.zhifubao_layout, 10);
        sViewsWithIds.put(R.id.zhifubao_icon, 11);
        sViewsWithIds.put(R.id.yft_layout, 12);
        sViewsWithIds.put(R.id.yft_icon, 13);
        sViewsWithIds.put(R.id.buy_btn, 14);
    }

    public CountSelectorPayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // 15 is one more than the highest slot (14) in sViewsWithIds, so every mapped view and the
        // root fit in the array.
        final Object[] bindings = mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds);
        this.addFiftyCountText = (TextView) bindings[6];
        this.addFiveCountText = (TextView) bindings[3];
        this.addTenCountText = (TextView) bindings[4];
        this.addTwentyCountText = (TextView) bindings[5];
        this.buyButton = (Button) bindings[14];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag(view) attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.countSelectorView = (CountSelectorView) bindings[2];
        this.panelLayout = (LinearLayout) bindings[1];
        this.totalFeeText = (TextView) bindings[7];
        this.weChatIconView = (ImageView) bindings[9];
        this.weChatLayout = (LinearLayout) bindings[8];
        this.yftIconView = (ImageView) bindings[13];
        this.yftLayout = (LinearLayout) bindings[12];
        this.zhifubaoIconView = (ImageView) bindings[11];
        this.zhifubaoLayout = (LinearLayout) bindings[10];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed in one locked step, so a concurrent invalidateAll either
        // lands before the read or leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this class sets; hasPendingBindings stays true until the
            // rebind scheduled by requestRebind runs executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout declares no variable with the given
        // id.
        return false;
    }
}

/*
 * Exposes the views of a payment dialog: a panel with a close button, total-fee and order-detail
 * texts, four payment-option rows (each a layout, an icon and a check box), a buy button and a
 * loading mask. No data is bound, so executeBindings only clears the dirty mask. Selection logic,
 * texts and clicks must be wired by code that holds the public fields. The mask still follows the
 * lock-guarded protocol, so hasPendingBindings stays accurate.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.support.view.LoadingMaskView;

public class PayDialogBinding extends ViewDataBinding{
    @SuppressWarnings("unused")
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 18 are resolved by id; only slot 0, the root, comes from a layout tag.
     */
    private static final SparseIntArray sViewsWithIds;    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telvobex.feparks.R.id.panel , 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.btn_close , 2);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.total_fee_tv , 3);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.tv_orders_detail , 4);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.wechat_pay_layout , 5);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.im_wechat , 6);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.check_wechat , 7);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.ali_pay_layout , 8);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.im_ali , 9);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.check_ali , 10);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.yft_pay_layout , 11);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.im_yft , 12);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.check_yft , 13);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.ywt_pay_layout , 14);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.im_ywt , 15);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.check_ywt , 16);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.buy_btn , 17);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.loading_mask_view , 18);
    }
    private long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout aliPayLayout;
    @NonNull
    public final CheckBox aliCheckBox;
    @NonNull
    public final ImageView aliImage;
    @NonNull
    public final Button buyButton;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @NonNull
    public final TextView ordersDetailText;
    @NonNull
    public final RelativeLayout rootPanel;
    @NonNull
    public final LinearLayout panelLayout;
    @NonNull
    public final TextView totalFeeText;
    @NonNull
    public final RelativeLayout wechatPayLayout;
    @NonNull
    public final CheckBox wechatCheckBox;
    @NonNull
    public final ImageView wechatImage;
    @NonNull
    public final RelativeLayout yftPayLayout;
    @NonNull
    public final CheckBox yftCheckBox;
    @NonNull
    public final ImageView yftImage;
    @NonNull
    public final RelativeLayout ywtPayLayout;
    @NonNull
    public final CheckBox ywtCheckBox;
    @NonNull
    public final ImageView ywtImage;
    public PayDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent , root , 0 );
        // 19 slots: the root plus the eighteen ids above, with loading_mask_view last at 18.
        Object[] Bobj = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Each option row takes three consecutive slots in layout, icon, check box order: 5-7,
        // 8-10, 11-13 and 14-16.
        this.aliPayLayout = (RelativeLayout)Bobj[8];
        this.aliCheckBox = (CheckBox)Bobj[10];
        this.aliImage = (ImageView)Bobj[9];
        this.buyButton = (Button)Bobj[17];
        this.closeButton = (Button)Bobj[2];
        this.loadingMaskView = (LoadingMaskView)Bobj[18];
        this.ordersDetailText = (TextView)Bobj[4];
        // panelLayout is the view with id panel (slot 1); rootPanel is the outer root (slot 0).
        this.panelLayout = (LinearLayout)Bobj[1];
        this.rootPanel = (RelativeLayout)Bobj[0];
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.rootPanel.setTag(null);
        this.totalFeeText = (TextView)Bobj[3];
        this.wechatCheckBox = (CheckBox)Bobj[7];
        this.wechatImage = (ImageView)Bobj[6];
        this.wechatPayLayout = (RelativeLayout)Bobj[5];
        this.yftCheckBox = (CheckBox)Bobj[13];
        this.yftImage = (ImageView)Bobj[12];
        this.yftPayLayout = (RelativeLayout)Bobj[11];
        this.ywtCheckBox = (CheckBox)Bobj[16];
        this.ywtImage = (ImageView)Bobj[15];
        this.ywtPayLayout = (RelativeLayout)Bobj[14];
        setRootTag(root);
        forceRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // There are no expressions to evaluate; the pass consumes the flags and leaves every view
        // as the layout or outside code set it.
        return;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void forceRebind() {
        synchronized(this) {
            // Any non-zero value marks the binding pending; executeBindings tests no particular
            // bit here.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted; false tells the caller the id is unknown to this binding.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

/*
 * Gives direct access to the views of a panel with a total fee text, a type radio group, a count
 * selector, three option rows each with an icon, and an OK and a buy button. The constructor has
 * mapBindings collect 13 views by ID plus the root into a 14-slot array and copies every slot into
 * a final field. Unlike most bindings here, the root layout is public. No variable or expression
 * is bound, so dirtyFlags only records pending rebind requests: markAllDirty and invalidateAll set
 * it, and executeBindings clears it.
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
import cn.telvobex.feparks.function.pointmall.view.TypeRadioGroup;
import cn.telvobex.support.view.CountSelectorView;

public class PointPayBinding extends ViewDataBinding {

    /**
     * IDs take slots 1 to 13 and the root slot 0; each option row is followed by its icon
     * (wechat_layout 5 and we_chat_icon 6, and so on).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout btnLayout;
    @NonNull
    public final TextView buyBtn;
    @NonNull
    public final CountSelectorView countSelector;
    @NonNull
    public final TextView okBtn;
    @NonNull
    public final LinearLayout panel;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public final TypeRadioGroup tagRadioGroup;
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

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.panel, 1);
        sViewsWithIds.put(R.id.total_fee_tv, 2);
        sViewsWithIds.put(R.id.tag_radio_group, 3);
        sViewsWithIds.put(R.id.count_selector, 4);
        sViewsWithIds.put(R.id.wechat_layout, 5);
        sViewsWithIds.put(R.id.we_chat_icon, 6);
        sViewsWithIds.put(R.id.zhifubao_layout, 7);
        sViewsWithIds.put(R.id.zhifubao_icon, 8);
        sViewsWithIds.put(R.id.yft_layout, 9);
        sViewsWithIds.put(R.id.yft_icon, 10);
        sViewsWithIds.put(R.id.btn_layout, 11);
        sViewsWithIds.put(R.id.ok_btn, 12);
        sViewsWithIds.put(R.id.buy_btn, 13);
    }

    public PointPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 is one more than the largest slot, 13 for buy_btn; adding a view needs a new slot and
        // a larger count.
        Object[] objs = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        btnLayout = (LinearLayout) objs[11];
        buyBtn = (TextView) objs[13];
        rootLayout = (RelativeLayout) objs[0];
        // Clears the tag mapBindings used to find the root; setRootTag below then attaches this
        // binding to the root view.
        rootLayout.setTag(null);
        countSelector = (CountSelectorView) objs[4];
        okBtn = (TextView) objs[12];
        panel = (LinearLayout) objs[1];
        tagRadioGroup = (TypeRadioGroup) objs[3];
        totalFeeTv = (TextView) objs[2];
        weChatIcon = (ImageView) objs[6];
        weChatLayout = (LinearLayout) objs[5];
        yftIcon = (ImageView) objs[10];
        yftLayout = (LinearLayout) objs[9];
        zhifubaoIcon = (ImageView) objs[8];
        zhifubaoLayout = (LinearLayout) objs[7];
        setRootTag(root);

        // The flag goes from -1 to 2; both are nonzero, so hasPendingBindings reports true until
        // executeBindings runs.
        markAllDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long prevDirty;
        synchronized (this) {
            prevDirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean result;
        synchronized (this) {
            if (dirtyFlags != 0) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    public void markAllDirty() {
        // The flag is written before requestRebind, so the rebind that is scheduled sees it set.
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
}

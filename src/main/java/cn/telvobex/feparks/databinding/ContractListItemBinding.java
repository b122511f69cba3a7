/*
 * Binds one contract card in a list. A ContractVO fills a title, a status icon, a subtitle, an
 * amount and a status line, while the container and view button are exposed for the list code to
 * wire up. setContract, or setVariable with id 57, stores the contract, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings then reads five fields from the contract, asks
 * ContractListActivity for the icon drawable matching one of them, and writes all five views in
 * one pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.ContractListActivity;
import cn.telvobex.feparks.model.vo.ContractVO;

public class ContractListItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The container and button are found by id into slots 6 and 7. These come after the card
        // at slot 0 and the five tagged views in slots 1 to 5, which gives the array size of 8.
        VIEW_IDS.put(R.id.container, 6);
        VIEW_IDS.put(R.id.view_btn, 7);
    }

    @NonNull
    public final CardView card;
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final ImageView iconImg;
    @NonNull
    private final TextView titleText;
    @NonNull
    public final Button viewBtn;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final TextView statusText;
    @Nullable
    private ContractVO contract;
    private long dirtyFlags;

    public ContractListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        // Views found by id carry no layout tag, so their tag is not cleared, unlike the tagged
        // views around them.
        this.container = (LinearLayout) bindings[6];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.iconImg = (ImageView) bindings[2];
        this.iconImg.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.viewBtn = (Button) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void setContract(@Nullable ContractVO contract) {
        this.contract = contract;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String contractZWC02 = null;
        String contractZWC06 = null;
        String contractZWC08 = null;
        String contractZWC27 = null;
        Drawable drawable = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContractVO contractVO = this.contract;
        // Reading happens on bit 0x1 (a new contract) or 0x2 (a full rebind).
        if ((dirtyFlags & 3) != 0) {
            // This value only selects the icon and is never shown as text, so it stays local to
            // the block.
            String contractZWC23 = null;
            if (contractVO != null) {
                contractZWC02 = contractVO.getZWC02();
                contractZWC06 = contractVO.getZWC06();
                contractZWC23 = contractVO.getZWC23();
                contractZWC08 = contractVO.getZWC08();
                contractZWC27 = contractVO.getZWC27();
            }
            // This call runs even when the contract is null, and then the status code passed in is
            // null.
            drawable = ContractListActivity.getStatusDrawable(contractZWC23);
        }
        if ((dirtyFlags & 3) != 0) {
            // The fields map to views as follows: ZWC27 is the title, ZWC02 the subtitle, ZWC06
            // the amount and ZWC08 the status text. With a null contract all four views are given
            // null.
            TextViewBindingAdapter.setText(this.titleText, contractZWC27);
            ImageViewBindingAdapter.setImageDrawable(this.iconImg, drawable);
            TextViewBindingAdapter.setText(this.subtitleText, contractZWC02);
            TextViewBindingAdapter.setText(this.amountText, contractZWC06);
            TextViewBindingAdapter.setText(this.statusText, contractZWC08);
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
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 57 is the only variable this binding takes. It returns false for any other id without
        // touching the contract.
        if (57 == variableId) {
            setContract((ContractVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

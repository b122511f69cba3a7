/*
 * Binds one name/value row of a contract, taking the text for two TextViews from a ContractItemVO.
 * setItem, or setVariable with id 57, marks dirty bit 0x1 and schedules a rebind. executeBindings
 * later copies the item's name and value into the views. Bit 0x2 from invalidateAll forces the
 * same copy even when no item has been set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.ContractItemVO;

public class ContractItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // No views are found by id. All three slots come from tags the layout places on the root
        // and its two text views.
        VIEW_IDS = null;
    }

    @NonNull
    private final TextView nameText;
    @NonNull
    public final TextView valueText;
    private long dirtyFlags;
    @Nullable
    private ContractItemVO item;
    @NonNull
    private final LinearLayout rootLayout;

    public ContractItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(@Nullable ContractItemVO item) {
        this.item = item;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so an earlier full-rebind request is
            // not lost.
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
        String itemValue = null;
        String itemName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContractItemVO contractItemVO = this.item;
        // The getters run only when bit 0x1 or 0x2 is set and an item exists. With a null item
        // both strings stay null, and the text views are given null.
        if (!((dirtyFlags & 3) == 0 || contractItemVO == null)) {
            itemName = contractItemVO.getName();
            itemValue = contractItemVO.getValue();
        }
        // Views are written only when this pass saw bit 0x1 or 0x2. A pass without either bit
        // leaves the row unchanged.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemName);
            TextViewBindingAdapter.setText(this.valueText, itemValue);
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
        // Returns true only for id 57, which tells the caller the variable was taken. Any other id
        // returns false and changes nothing.
        if (57 == variableId) {
            setItem((ContractItemVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Binds the contract detail screen and exposes the item list, the house section with its list, and
 * the file section as fields for the screen code to fill. mapBindings resolves five views by slot:
 * the root LinearLayout at slot 0 and the id-mapped views at slots 1 to 4. setDetail stores a
 * contract detail object, but the bound views take no values from it. executeBindings only takes
 * and clears the dirty bits under the lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.service.ContractViewDetailResponse;
import cn.telvobex.support.view.NoScrollListView;

public class ContractDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Each id maps to the mapBindings slot it fills, so these numbers must match the casts in
        // the constructor; for example, item_list lands in bindings[1] and becomes itemList.
        VIEW_IDS.put(R.id.item_list, 1);
        VIEW_IDS.put(R.id.house_layout, 2);
        VIEW_IDS.put(R.id.house_list, 3);
        VIEW_IDS.put(R.id.file_layout, 4);
    }

    @NonNull
    public final LinearLayout fileLayout;
    @NonNull
    public final LinearLayout houseLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private ContractViewDetailResponse detail;
    private long dirtyFlags;
    @NonNull
    public final NoScrollListView houseList;
    @NonNull
    public final NoScrollListView itemList;

    public ContractDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS);
        // The slot indices here come from VIEW_IDS. Only the root at slot 0 carries a layout tag
        // to clear.
        this.fileLayout = (LinearLayout) bindings[4];
        this.houseLayout = (LinearLayout) bindings[2];
        this.houseList = (NoScrollListView) bindings[3];
        this.itemList = (NoScrollListView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind.
     */
    public void setDetail(@Nullable ContractViewDetailResponse detail) {
        this.detail = detail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock pairs with the write in invalidateAll, so flags set on another thread are read
        // and reset in one step.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
        return false;
    }
}

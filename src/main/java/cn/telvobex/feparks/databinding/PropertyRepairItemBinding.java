/*
 * Binds one PropertyRepairVO to a card that shows its icon, status text and colour, content,
 * creation time and address. setItem or setVariable stores the item, sets a dirty bit and requests
 * a rebind, and invalidateAll does the same with another bit. executeBindings snapshots and clears
 * the flags under a lock, reads the item once, and writes all views when either bit is set. The
 * address row is hidden when the address is empty.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.PropertyRepairVO;
import cn.telvobex.support.utils.StringUtils;

public class PropertyRepairItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView address;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView content;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView status;
    @NonNull
    private final TextView createTime;
    @NonNull
    private final LinearLayout addressContainer;
    @NonNull
    public final LinearLayout timeContainer;
    /**
     * Read only inside executeBindings; when null, every bound value stays null or 0.
     */
    @Nullable
    private PropertyRepairVO item;
    private long dirtyFlags = -1L;

    static {
        // Only the time container is found by ID; slots 1 to 6 are the bound views, found by their
        // layout tags, and the card root is slot 0.
        sViewsWithIds.put(R.id.time_container, 7);
    }

    public PropertyRepairItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the card at 0, the six bound views at 1 to 6, and the time container at 7.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds);
        this.address = (TextView) bindings[6];
        this.address.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.content = (TextView) bindings[4];
        this.content.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.status = (TextView) bindings[2];
        this.status.setTag(null);
        this.createTime = (TextView) bindings[3];
        this.createTime.setTag(null);
        this.addressContainer = (LinearLayout) bindings[5];
        this.addressContainer.setTag(null);
        this.timeContainer = (LinearLayout) bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String statusStr = null;
        String itemContent = null;
        Drawable itemIcon = null;
        String itemStatus = null;
        // One read of the field, so the whole pass uses a single item.
        final PropertyRepairVO localItem = this.item;
        int itemTextColor = 0;
        String itemAddress = null;
        String itemCreatetime = null;
        int addressVisibility = 0;
        // Either bit 1 from setItem or bit 2 from invalidateAll triggers the recompute.
        if ((dirtyFlags & 3L) != 0L) {
            if (localItem != null) {
                itemContent = localItem.getContent();
                itemIcon = localItem.getIcon();
                itemStatus = localItem.getStatus();
                itemTextColor = localItem.getTextColor();
                itemAddress = localItem.getAddress();
                itemCreatetime = localItem.getCreatetime();
            }
            statusStr = PropertyRepairVO.getStatusStr(itemStatus);
            // Records in the local flag copy whether the address was empty (8) or not (4); the
            // visibility itself comes from the boolean below.
            boolean addressEmpty = StringUtils.isEmpty(itemAddress);
            if ((dirtyFlags & 3L) != 0L) {
                if (addressEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // An empty or null-derived address gives GONE for the whole address row, so it takes
            // no space on the card.
            addressVisibility = addressEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(address, itemAddress);
            TextViewBindingAdapter.setText(content, itemContent);
            ImageViewBindingAdapter.setImageDrawable(icon, itemIcon);
            TextViewBindingAdapter.setText(status, statusStr);
            // With a null item the colour passed here is 0.
            status.setTextColor(itemTextColor);
            TextViewBindingAdapter.setText(createTime, itemCreatetime);
            addressContainer.setVisibility(addressVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Uses bit 2, distinct from setItem's bit 1, and both pass the same 3L test.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public void setItem(@Nullable PropertyRepairVO Item) {
        // Assigning before setting the bit ensures the requested rebind reads this item.
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // BR id of the bound variable
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            setItem((PropertyRepairVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

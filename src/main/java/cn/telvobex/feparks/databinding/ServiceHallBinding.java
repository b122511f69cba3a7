/*
 * Binds a service-hall item: mapBindings fills four slots, slot 0 the root LinearLayout, slot 1
 * the tagged name label and slots 2 and 3 from the id table, and the private constructor passes
 * slots 1 to 3 to the superclass. setServiceHall stores the value, sets dirty bit 1, announces
 * property id 22 and asks for a rebind; executeBindings then copies the value's item name into the
 * name label.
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

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ServiceHallVO;
import cn.telvobex.support.view.NoScrollRecyclerView;

public class ServiceHallBinding extends AbstractServiceHallItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Slots 0 and 1 are missing from the table because mapBindings finds those views by their
        // binding tags.
        viewsWithIds.put(R.id.service_count_tip, 2);
        viewsWithIds.put(R.id.service_grideview, 3);
    }

    public ServiceHallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ServiceHallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (NoScrollRecyclerView) bindings[3]
        );
        // Clears the name label's binding tag once the view is held in itemNameView.
        this.itemNameView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.markDirty();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setServiceHall(@Nullable ServiceHallVO serviceHall) {
        this.serviceHall = serviceHall;
        synchronized (this) {
            // OR keeps any bit already set, such as bit 2 from invalidateAll, so neither request
            // is lost before the next pass.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String serviceHallItemName = null;
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ServiceHallVO serviceHall = this.serviceHall;
        // Example: after setServiceHall alone the flags are 1 and 1 & 3 = 1; after invalidateAll
        // they are 2 and 2 & 3 = 2; both re-read the item name, and a null serviceHall leaves it
        // null.
        if ((dirtyFlags & 3L) != 0L) {
            if (serviceHall != null) {
                serviceHallItemName = serviceHall.getItemname();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.itemNameView, serviceHallItemName);
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 22 matches the one setServiceHall announces; the value is cast without a check, so an
        // object of another type throws ClassCastException.
        if (22 == variableId) {
            setServiceHall((ServiceHallVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}

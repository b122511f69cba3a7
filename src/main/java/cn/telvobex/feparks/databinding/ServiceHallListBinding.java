/*
 * Binds a service-hall list entry with the same slots as ServiceHallBinding: slot 0 is the root,
 * slot 1 the tagged name label, slots 2 and 3 come from the id table, and slots 1 to 3 go to the
 * superclass. Setting the hall flags bit 1 and requests a rebind; the next executeBindings writes
 * the item name into the label, and markDirty or invalidateAll force the same write through bit 2.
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

public class ServiceHallListBinding extends AbstractServiceHallItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // The root and the name label are not listed; mapBindings reaches them through their
        // binding tags.
        viewsWithIds.put(R.id.service_count_tip, 2);
        viewsWithIds.put(R.id.service_grideview, 3);
    }

    public ServiceHallListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ServiceHallListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (NoScrollRecyclerView) bindings[3]
        );
        // The superclass has already stored slot 1 in itemNameView, so its tag can be cleared
        // here.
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
            // Bitwise OR rather than assignment, so a pending bit 2 from invalidateAll survives
            // until executeBindings takes both.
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
        // With flags 1 from setServiceHall, 1 & 3 = 1; with flags 2 from markDirty, 2 & 3 = 2;
        // either way the name is read, and a null hall passes null to the label.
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
        // Only id 22 is accepted, the same id setServiceHall announces; any other id returns
        // false, and a value of the wrong type fails at the cast.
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

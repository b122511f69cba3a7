/*
 * Binds a layout that has a name text and a RecyclerView. executeBindings copies
 * resource.getName() into nameText whenever dirty bit 0x1 or 0x2 is set, and writes null when
 * resource is null. The constructor finds the three views and calls invalidateAll so one pass
 * runs. setVariable accepts no id and returns false, and onFieldChange reports no change.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.resourcev5.ResourceVO;

public class ResourceItemBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Only the list is found by view ID, landing in slot 2; slots 0 and 1 come from the tagged
        // root view and the tagged name view.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.venues_list, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    public final RecyclerView venuesList;

    // variables
    @Nullable
    private ResourceVO resource;

    /**
     * Starting at -1 keeps hasPendingBindings true until the first pass; invalidateAll then
     * overwrites it with 0x2.
     */
    private long dirtyFlags = -1L;

    public ResourceItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        // The list is found by ID, and its tag is left unchanged.
        this.venuesList = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a rebind request made
            // during the pass is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String strResourceName = null;
        ResourceVO resource = this.resource;
        if ((dirtyFlags & 0x3L) != 0) {
            if (resource != null) {
                // read resource.name
                strResourceName = resource.getName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, strResourceName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

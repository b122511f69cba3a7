/*
 * Fills a module grid cell from a ModuleVO: the image path goes to the icon and the item name to
 * the title. When the name counts as empty, the icon is hidden but keeps its space. setModule(),
 * or setVariable() with id 57, stores the module and schedules a pass. executeBindings() then
 * reads the name and path once and writes all three view properties together. The views are kept
 * in ModuleGridItemBinding, and the constructor fills them from a four-slot array.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

/**
 * Binds a ModuleVO to a grid cell. Bit 0x1 marks a new module, bit 0x2 a full rebind, and
 * executeBindings() checks both through 0x3.
 */
public class ModuleGridItemBindingImpl extends ModuleGridItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Only the container is found by id, into slot 3; slots 0 to 2 are the tagged root, icon
        // and title.
        VIEW_IDS.put(R.id.container, 3);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    public ModuleGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    private ModuleGridItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The arguments follow the base constructor's order of container, icon, title. The 0 local
        // fields match onFieldChange() having nothing to handle.
        super(bindingComponent, view, 0
                , (RelativeLayout) views[3]
                , (ImageView) views[1]
                , (TextView) views[2]
        );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        initDirtyFlags();
    }

    @Override
    public void setModule(@Nullable ModuleVO module) {
        this.moduleInfo = module;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings() reread the name and image path.
            dirtyFlags |= 0x1L;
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
        long dirtyFlags;
        // The flags are read and zeroed under the lock. A setModule() call during this pass
        // therefore sets bit 0x1 again and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ModuleVO module = this.moduleInfo;

        String stringModuleGetItemname = null;
        Object stringModuleGetImgPath = null;
        int iconVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null module leaves name and path null, and they are passed unchanged to
            // StringUtils.isEmpty(), the image loader and setText().
            if (module != null) {
                stringModuleGetImgPath = module.getImgPath();
                stringModuleGetItemname = module.getItemname();
            }

            // When the name counts as empty, the icon becomes INVISIBLE rather than GONE, so the
            // cell keeps the same footprint with or without an icon.
            boolean itemIcon = StringUtils.isEmpty(stringModuleGetItemname);
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIcon) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            iconVisibility = itemIcon ? View.INVISIBLE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setVisibility(iconVisibility);
            ViewBindings.loadImage(this.iconView, stringModuleGetImgPath);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, stringModuleGetItemname);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void initDirtyFlags() {
        synchronized (this) {
            // Seeding 0x2 makes the first executeBindings() bind icon and title.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            setModule((ModuleVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

/*
 * Binds a ModuleVO to a grid cell whose container, icon and title views live in
 * ModuleGridItemBinding. setModule() stores the module in moduleInfo, sets bit 0x1 and schedules a
 * pass, while the constructor and invalidateAll() seed bit 0x2 instead. executeBindings() catches
 * either bit with mask 0x3. It writes the image path to the icon and the item name to the title,
 * so the first pass binds the cell even when no module was ever set.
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
 * DataBinding 实现类
 */
public class ModuleGridItemAltBinding extends ModuleGridItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.container, 3);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    public ModuleGridItemAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: 0 is the root, 1 and 2 are the tagged icon and title, and 3 is the container
        // found by id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    private ModuleGridItemAltBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The arguments follow ModuleGridItemBinding's parameter order: container, icon, title.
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
            // Bit 0x1 is caught by mask 0x3 in executeBindings(), so icon and title are rebound.
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // 将数据绑定到 ui 上
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ModuleVO module = this.moduleInfo;

        String stringModuleGetItemname = null;
        Object stringModuleGetImgPath = null;
        int iconVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null module, name and path stay null and are passed unchanged to
            // StringUtils.isEmpty(), ViewBindings.loadImage() and setText().
            if (module != null) {
                stringModuleGetImgPath = module.getImgPath();
                stringModuleGetItemname = module.getItemname();
            }

            // When StringUtils.isEmpty() reports the name empty, the icon becomes INVISIBLE rather
            // than GONE. The cell then keeps the same footprint whether or not it shows an icon.
            boolean itemIcon = StringUtils.isEmpty(stringModuleGetItemname);
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIcon) {
                    // These ORs change only the local snapshot, so they do not leave the binding
                    // pending.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            iconVisibility = itemIcon ? View.INVISIBLE : View.VISIBLE;
        }

        // All three writes share the 0x3 mask, so icon visibility, image and title always change
        // together.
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

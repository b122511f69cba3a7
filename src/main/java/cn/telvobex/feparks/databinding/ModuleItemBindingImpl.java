/*
 * Fills a module list item from a ModuleVO: the image path is loaded into the icon and the item
 * name becomes the title. When the name counts as empty, the icon is made INVISIBLE. setModule(),
 * also reached through setVariable() with id 57, stores the module and requests a pass.
 * executeBindings() then reads the name and path once and updates all three view properties
 * together. The views come from ModuleItemBinding, which the constructor fills from a four-slot
 * array.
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

public class ModuleItemBindingImpl extends ModuleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Only the container is found by id, into slot 3; slots 0 to 2 hold the tagged root, icon
        // and title.
        VIEW_IDS.put(R.id.container, 3);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    public ModuleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    private ModuleItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The arguments follow the base constructor's order of container, icon, title, and the 0
        // local fields leave onFieldChange() with nothing to handle.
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
            // Bit 0x1 is caught by mask 0x3 in executeBindings(), so the next pass rereads the
            // name and image path.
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
        // The flags are read and zeroed under the lock, so a setModule() during the pass sets its
        // bit again and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int iconVisibility = 0;

        ModuleVO module = this.moduleInfo;
        String stringModuleGetItemname = null;
        Object stringModuleGetImgPath = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null module leaves name and path null, and they are passed unchanged to
            // StringUtils.isEmpty(), the image loader and setText().
            if (module != null) {
                stringModuleGetImgPath = module.getImgPath();
                stringModuleGetItemname = module.getItemname();
            }

            // INVISIBLE keeps the icon's space, so items with and without an icon line up the same
            // way.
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
            // Only the full-rebind bit is set, so the first executeBindings() binds both icon and
            // title.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is accepted, and it is the id setModule() reports through
        // notifyPropertyChanged(). A value that is not a ModuleVO throws ClassCastException.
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

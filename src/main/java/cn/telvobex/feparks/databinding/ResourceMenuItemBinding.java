/*
 * Binds one menu item, an icon and a name inside a RelativeLayout, from the ResourceMenuVO held in
 * the menu field. executeBindings runs its updates when bit 0x1 or 0x2 is pending (invalidateAll
 * sets 0x2). It reads the image URL and name, sets the icon's visibility from the name and loads
 * the image through ViewBindings.loadImage. The container, icon and name are public for callers.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.resourcev5.ResourceMenuVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

public class ResourceMenuItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;
    @NonNull
    private final RelativeLayout root;
    @Nullable
    private ResourceMenuVO menu;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the container is found by id (slot 3); the root, icon and name come from binding
        // tags at slots 0 to 2.
        sViewsWithIds.put(R.id.container, 3);
    }

    public ResourceMenuItemBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits are set during lookup; invalidateAll narrows them to 0x2.
        mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 4, ResourceMenuItemBinding.sIncludes,
                ResourceMenuItemBinding.sViewsWithIds);
        this.container = (RelativeLayout) bindings[3];
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are read and zeroed under one lock so changes made during the pass are kept for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String imgurl = null;
        int iconVisibility = 0;
        String name = null;
        final ResourceMenuVO menu = this.menu;
        if ((0x3L & dirtyFlags) != 0x0L) {
            // A null menu leaves the URL and name null, so the text is cleared.
            if (menu != null) {
                imgurl = menu.getImgurl();
                name = menu.getName();
            }
            // Visibility follows the name, not the URL: an item with an image but an empty name
            // still has its icon made invisible.
            final boolean empty = StringUtils.isEmpty(name);
            if ((0x3L & dirtyFlags) != 0x0L) {
                if (empty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // The icon stays in the layout but is invisible when the menu has no name
            iconVisibility = (empty ? 4 : 0);
        }
        if ((0x3L & dirtyFlags) != 0x0L) {
            this.icon.setVisibility(iconVisibility);
            // The image is loaded after the visibility is set, even when the icon is invisible.
            ViewBindings.loadImage(this.icon, imgurl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    /**
     * 0x2 falls in the 0x3 mask executeBindings() checks, forcing a full rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the menu field is not set through setVariable.
        return false;
    }
}

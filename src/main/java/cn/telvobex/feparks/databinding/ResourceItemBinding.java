/*
 * Binds one resource card from a ResourceVO: the name and description text views, and an image
 * loaded from the resource's image string. The book button and the card are exposed as public
 * fields. setResource stores the item, sets bit 1 and requests a rebind, and executeBindings then
 * applies the values. With a null resource all three values stay null and are still applied.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.resourcev5.ResourceVO;
import cn.telvobex.support.component.ViewBindings;

public class ResourceItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the book button is found by ID, at slot 4. The card root and slots 1 to 3 come from
        // layout tags.
        sViewsWithIds.put(R.id.book_btn, 4);
    }

    @NonNull
    public final TextView bookBtn;
    @NonNull
    public final CardView card;
    @NonNull
    private final TextView describe;
    @NonNull
    public final ImageView image;
    @NonNull
    private final TextView name;
    private long mDirtyFlags;
    @Nullable
    private ResourceVO resource;

    public ResourceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Five slots: the card at 0, the image at 1, the name at 2, the description at 3 and the
        // book button at 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bookBtn = (TextView) bindings[4];
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.describe = (TextView) bindings[3];
        this.describe.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setResource(@Nullable ResourceVO resource) {
        this.resource = resource;
        synchronized(this) {
            // Bit 1 marks the resource as changed; invalidateAll sets bit 2 instead.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and resetting the flags under the lock means a setResource call that runs
            // meanwhile leaves a nonzero flag for the next pass.
            this.mDirtyFlags = 0L;
        }

        ResourceVO resource=this.resource;
        String describeStr = null;
        String imageString = null;
        String nameString = null;

        // The getters are called only when a flag bit is set and a resource is present; otherwise
        // the three strings stay null.
        if ((dirtyFlags & 3L) != 0L&&resource!=null) {

                describeStr = resource.getDescribe();
                imageString = resource.getImage();
                nameString = resource.getName();

        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.name, nameString);
            TextViewBindingAdapter.setText(this.describe, describeStr);
            // The image string goes to the shared ViewBindings helper in the same pass as the two
            // texts, so the picture and the texts change together.
            ViewBindings.loadBannerImage(this.image,imageString);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the -1 set in the constructor with 2, the full-refresh bit.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this id is accepted; any other id returns false.
        if (37 == variableId) {
            setResource((ResourceVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

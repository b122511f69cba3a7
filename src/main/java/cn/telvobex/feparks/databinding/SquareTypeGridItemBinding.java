/*
 * Binds a SquareTypeVO to a grid cell. setSquareType, or setVariable with id 57, stores the object
 * and sets bit 0x1. executeBindings then loads its image into the inherited icon and writes its
 * name into nameText. The single mapBindings call runs before super() by chaining through a
 * private constructor, because the base class takes container and icon as constructor arguments.
 * invalidateAll sets 0x2, and executeBindings copies and clears the flags under synchronized(this)
 * before writing.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.support.component.ViewBindings;

public class SquareTypeGridItemBinding extends SquareTypeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // The container is found by id in slot 3. Slots 0 to 2 are the root, icon and name, which
        // are found through binding tags.
        sViewIds.put(R.id.container, 3);
    }

    @NonNull
    private final LinearLayout itemLayout;
    @NonNull
    private final TextView nameText;
    
    /**
     * All bits are set until the private constructor's invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;

    public SquareTypeGridItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewIds));
    }

    private SquareTypeGridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor assigns icon, so its tag can only be cleared after super() returns.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (ImageView) bindings[1]);
        this.icon.setTag(null);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSquareType(@Nullable SquareTypeVO squareType) {
        // Stored before the flag is set, so the pass this call requests sees the new value.
        this.squareType = squareType;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        SquareTypeVO squareType = this.squareType;
        java.lang.String squareTypeImgJava = null;
        java.lang.String squareTypeNameJava = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 0x3 covers both the set bit 0x1 and the invalidate bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null squareType leaves both strings null, which clears the name and passes a null
            // URL to loadImage.
            if (squareType != null) {
                // read squareType.img
                squareTypeImgJava = squareType.getImg();
                // read squareType.name
                squareTypeNameJava = squareType.getName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written together. For example, an object whose name is "Park" sets
            // that text and requests its img URL.
            ViewBindings.loadImage(this.icon, squareTypeImgJava);
            TextViewBindingAdapter.setText(this.nameText, squareTypeNameJava);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bit 0x1 with 0x2. Both bits lead to the same writes.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is accepted, and the value is cast to SquareTypeVO. A wrong type throws
        // ClassCastException. Any other id returns false.
        if (57 == variableId) {
            setSquareType((SquareTypeVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Binds a SquareTypeVO to a list row using the same flow as the grid variant. setSquareType, or
 * setVariable with id 57, stores the object, sets bit 0x1 and requests a rebind. executeBindings
 * reads img and name, loads the image into the inherited icon and sets nameText. The views come
 * from one mapBindings call that runs before super() through a private constructor. Unlike the
 * grid variant, the root LinearLayout is exposed as a public field. The flags are read, cleared
 * and set only under synchronized(this).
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

public class SquareTypeListItemBinding extends SquareTypeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Slot 3 is the id-found container. Slots 0 to 2 are the tagged root, icon and name text.
        sViewIds.put(R.id.container, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;

    /**
     * Holds all bits set only until the constructor's invalidateAll writes 0x2.
     */
    private long dirtyFlags = -1;

    public SquareTypeListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots. Their casts in the private constructor must match the widget types in the
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewIds));
    }

    private SquareTypeListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (ImageView) bindings[1]);
        // icon is assigned by SquareTypeBinding's constructor, so its tag is cleared only after
        // super() returns.
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSquareType(@Nullable SquareTypeVO squareType) {
        // Assigning before the flag means the rebind reads the new object. Null is accepted.
        this.squareType = squareType;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The notified id, 57, is the same one setVariable recognizes.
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
        // Either bit 0x1 (a new value) or 0x2 (invalidateAll) triggers the read and the writes.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null squareType, both strings stay null, so the name text is cleared and
            // loadImage gets a null URL.
            if (squareType != null) {
                // read squareType.img
                squareTypeImgJava = squareType.getImg();
                // read squareType.name
                squareTypeNameJava = squareType.getName();
            }
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The image and name are always refreshed together, never one without the other.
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
            // Assigns rather than ORs. This is harmless, because both bits produce the same view
            // writes.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 57, after casting the value to SquareTypeVO. Every other id
        // returns false.
        if (57 == variableId) {
            setSquareType((SquareTypeVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

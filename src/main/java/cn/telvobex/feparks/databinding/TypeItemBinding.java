/*
 * Binds an icon and a name text to a TypeVO held in the type field. executeBindings reads the
 * type's name and sets the icon to VISIBLE when the name is non-empty and INVISIBLE otherwise. It
 * also sets the name as the label text. The dirty mask is copied and cleared under
 * synchronized(this), and invalidateAll sets bit 0x2.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

public class TypeItemBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This layout has no id-only views, so the table is null and mapBindings finds all three views
     * through their binding markers.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private TypeVO type;
    private long mDirtyFlags = -1L;

    public TypeItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: 0 is the root, 1 is the icon and 2 is the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until a pass has cleared the bit set by invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // There are no observables, so field changes never cause a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.telvobex.feparks.model.vo.TypeVO type = this.type;
        boolean typeNameIsNotEmptyTypeInt0 = false;
        int typeNameIsNotEmptyTypeInt1 = 0;
        java.lang.String typeName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null type leaves typeName null before the isNotEmpty test.
                if (type != null) {
                    // read type.name
                    typeName = type.getName();
                }


                // read StringUtils.isNotEmpty(type.name)
                typeNameIsNotEmptyTypeInt0 = StringUtils.isNotEmpty(typeName);
            // Bit 0x8 records a non-empty name and 0x4 an empty one.
            if((dirtyFlags & 0x3L) != 0) {
                if(typeNameIsNotEmptyTypeInt0) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read StringUtils.isNotEmpty(type.name) ? View.VISIBLE : View.INVISIBLE
                typeNameIsNotEmptyTypeInt1 = ((typeNameIsNotEmptyTypeInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // INVISIBLE rather than GONE keeps the icon's space in the layout when the name is
            // empty.
            this.icon.setVisibility(typeNameIsNotEmptyTypeInt1);
            ViewBindings.loadImage(this.icon, typeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, typeName);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed; 0x2 alone passes both 0x3 checks in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; false tells the caller the id is not handled here.
        return false;
    }
}

/*
 * Binds one YellowPageTypeVO to a grid cell: its pic string is loaded into the icon through
 * ViewBindings.loadImage and its typename into the name text, while the icon's visibility follows
 * StringUtils.isNotEmpty on that typename. setYellowPageType sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x2. executeBindings reads the value once and, when either bit is
 * set, updates visibility, image and text in that order.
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
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.YellowPageTypeVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;

public class YellowPageTypeItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id; all three slots come from layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView typeIcon;
    @NonNull
    public final TextView typeNameView;
    /**
     * Written only by setYellowPageType and read once per executeBindings pass.
     */
    @Nullable
    private YellowPageTypeVO mYellowPageType;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    public YellowPageTypeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, icon and name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.typeIcon = (ImageView) bindings[1];
        this.typeIcon.setTag(null);
        this.typeNameView = (TextView) bindings[2];
        this.typeNameView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Triggers the first pass so a cell that never receives a type still gets the null-case
        // values.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read keeps the pass on a single value if setYellowPageType replaces it meanwhile.
        YellowPageTypeVO yellowPageType = mYellowPageType;
        java.lang.String yellowPageTypePic = null;
        boolean yellowPageTypeBooleanTypeNameViewStringUtilsIsNotEmpty = false;
        java.lang.String typeNameViewYellowPageTypename = null;
        int typeIconVisibleIfStringUtilsIsNotEmptyTypeNameViewInt0Int4 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null type, pic and typename stay null, and the icon's visibility then
                // depends on what StringUtils.isNotEmpty returns for null.
                if (yellowPageType != null) {
                    // read yellowPageType.pic
                    yellowPageTypePic = yellowPageType.getPic();
                    // read yellowPageType.typename
                    typeNameViewYellowPageTypename = yellowPageType.getTypename();
                }

                    // read StringUtils.isNotEmpty(yellowPageType.typename)
                    yellowPageTypeBooleanTypeNameViewStringUtilsIsNotEmpty = StringUtils.isNotEmpty(typeNameViewYellowPageTypename);
            if ((dirtyFlags & 0x3L) != 0) {
                if(yellowPageTypeBooleanTypeNameViewStringUtilsIsNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read StringUtils.isNotEmpty(yellowPageType.typename) ? View.VISIBLE : View.INVISIBLE
                typeIconVisibleIfStringUtilsIsNotEmptyTypeNameViewInt0Int4 = ((yellowPageTypeBooleanTypeNameViewStringUtilsIsNotEmpty) ? (0) : (4));
        }

        // When StringUtils.isNotEmpty returns true the icon gets 0 (View.VISIBLE); when it returns
        // false the icon gets 4 (View.INVISIBLE), which hides it while keeping its layout space.
        if ((dirtyFlags & 0x3L) != 0) {

            this.typeIcon.setVisibility(typeIconVisibleIfStringUtilsIsNotEmptyTypeNameViewInt0Int4);
            // loadImage runs whatever the visibility, so a hidden icon still receives its pic
            // string.
            ViewBindings.loadImage(this.typeIcon, yellowPageTypePic);
            TextViewBindingAdapter.setText(this.typeNameView, typeNameViewYellowPageTypename);
        }
    }

    public void setYellowPageType(@Nullable YellowPageTypeVO yellowPageType) {
        this.mYellowPageType = yellowPageType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 57 is the same id that setVariable routes to setYellowPageType.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 57 casts to YellowPageTypeVO, throwing ClassCastException for another non-null type;
        // all other ids return false.
        if (57 == variableId) {
            setYellowPageType((YellowPageTypeVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

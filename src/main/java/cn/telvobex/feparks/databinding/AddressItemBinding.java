/*
 * Binds one address list card to an AddressVO, showing the name and phone, the area and street
 * strings joined into one line, and a default marker. setAddress and invalidateAll set dirty bits
 * and request a rebind. executeBindings then clears the bits and works out the joined address
 * text. From getIs_default it also derives the marker's drawable and colour and whether the
 * default row is shown, then writes everything to the views. The update, delete, container and
 * divider views are only exposed as fields for callers to wire up.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.support.utils.StringUtils;

public class AddressItemBinding extends ViewDataBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // These four views carry no bound values and fill slots 6 to 9; slots 0 to 5 are the card
        // and the views that executeBindings writes.
        viewsWithIds.put(R.id.container, 6);
        viewsWithIds.put(R.id.divider_line, 7);
        viewsWithIds.put(R.id.update_tv, 8);
        viewsWithIds.put(R.id.delete_tv, 9);
    }
    
    @NonNull public final TextView fullAddressText;
    @NonNull public final CardView cardView;
    @NonNull public final RelativeLayout containerLayout;
    @NonNull public final TextView defaultText;
    @NonNull public final TextView deleteText;
    @NonNull public final View dividerLine;
    @Nullable private AddressVO address;
    /**
     * Private because only executeBindings writes it.
     */
    @NonNull private final TextView phoneText;
    @NonNull private final RelativeLayout defaultLayout;
    @NonNull public final TextView nameText;
    @NonNull public final TextView updateText;

    /**
     * Bit 0x1 means the address changed and bit 0x2 means a full refresh; the -1 start leaves a
     * bind pending from construction.
     */
    private long dirtyFlags = -1;
    
    public AddressItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots; each cast below must match the layout's view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.fullAddressText = (TextView) bindings[4];
        this.fullAddressText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[6];
        this.defaultText = (TextView) bindings[5];
        this.defaultText.setTag(null);
        this.deleteText = (TextView) bindings[9];
        this.dividerLine = (View) bindings[7];
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        this.defaultLayout = (RelativeLayout) bindings[3];
        this.defaultLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.updateText = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void setAddress(@Nullable AddressVO address) {
        this.address = address;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String addressVOMobPhone = null;
        Drawable defaultTextDrawable = null;
        String fullAddress = null;
        String addressVOAddr = null;
        String addressVOIsDefault = null;
        boolean defaultLayoutVisibleGone = false;
        int defaultTextColor = 0;
        int defaultLayoutVisible = 0;
        String addressVOAddress = null;
        String addressVOTrueName = null;
        AddressVO address = this.address;
        boolean isDefaultBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (address != null) {
                addressVOMobPhone = address.getMob_phone();
                addressVOAddr = address.getAddr();
                // A value of "1" marks the default address.
                addressVOIsDefault = address.getIs_default();
                addressVOAddress = address.getAddress();
                addressVOTrueName = address.getTrue_name();
            }

            // Tests the same string twice: row visibility comes from StringUtils.equalsNonEmpty,
            // while drawable and colour come from "1".equals, which gives false for null.
            defaultLayoutVisibleGone = StringUtils.equalsNonEmpty(addressVOIsDefault, "1");
            isDefaultBoolean = "1".equals(addressVOIsDefault);
            // Joins area and street with no separator; for example "Area " and "12 Road" give
            // "Area 12 Road".
            fullAddress = addressVOAddr + addressVOAddress;

        if((dirtyFlags & 0x3L) != 0) {
            if(defaultLayoutVisibleGone) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }if((dirtyFlags & 0x3L) != 0) {
            if(isDefaultBoolean) {
                dirtyFlags |= 0x8L | 0x20L;
            } else {
                dirtyFlags |= 0x4L | 0x10L;
            }
        }

            // Example: is_default "1" gives VISIBLE; "0" gives GONE, which also removes the row
            // from the layout.
            defaultLayoutVisible = defaultLayoutVisibleGone ? android.view.View.VISIBLE : android.view.View.GONE;
            // "1" selects default_on_icon with primary_text colour; any other value or null
            // selects default_icon with secondary_text. Both are resolved through the defaultText
            // view's resources.
            defaultTextDrawable = isDefaultBoolean ? getDrawableFromResource(this.defaultText, R.drawable.default_on_icon) : getDrawableFromResource(this.defaultText, R.drawable.default_icon);
            defaultTextColor = isDefaultBoolean ? getColorFromResource(this.defaultText, R.color.primary_text) : getColorFromResource(this.defaultText, R.color.secondary_text);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fullAddressText, fullAddress);
            // Puts the chosen drawable on the left side of defaultText.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.defaultText, defaultTextDrawable);
            this.defaultText.setTextColor(defaultTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, addressVOMobPhone);
            this.defaultLayout.setVisibility(defaultLayoutVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, addressVOTrueName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, including the initial -1.
            return dirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Any value inside the 0x3 mask makes the next executeBindings rewrite every bound
            // view.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is routed to setAddress; a value that is not an AddressVO makes the cast
        // throw.
        if (57 == variableId) {
            setAddress((AddressVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

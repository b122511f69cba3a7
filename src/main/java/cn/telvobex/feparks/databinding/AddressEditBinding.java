/*
 * Binds an address-editing form to one AddressVO and copies its four strings into the name, phone,
 * area and address views. setAddress stores the object and sets dirty bit 0x1, invalidateAll sets
 * bit 0x2, and each asks the base class for a rebind. That rebind later runs executeBindings,
 * which takes and clears the flags under the object's lock and writes the text views if either bit
 * is set. The other views of the layout are only exposed as fields and get no bound values.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.setting.AddressVO;

public class AddressEditBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps resource ids to slots 5 to 12 of the bindings array; slots 0 to 4 hold the root and the
     * four text views that executeBindings writes.
     */
    @Nullable private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_layout, 5);
        viewsWithIds.put(R.id.user_name, 6);
        viewsWithIds.put(R.id.user_name_divider, 7);
        viewsWithIds.put(R.id.choose_contact_btn, 8);
        viewsWithIds.put(R.id.address_pick, 9);
        viewsWithIds.put(R.id.area_divider, 10);
        viewsWithIds.put(R.id.is_default_address, 11);
        viewsWithIds.put(R.id.save_btn, 12);
    }
    
    @NonNull public final EditText addressEdit;
    @NonNull public final LinearLayout addressPick;
    @NonNull public final TextView addressText;
    @NonNull public final View areaDivider;
    @NonNull public final LinearLayout chooseContactLayout;
    @NonNull public final ImageView defaultAddressIcon;
    @NonNull private final LinearLayout rootLayout;
    /**
     * Current bound object; when it is null, the next bind sets all four text views to null text.
     */
    @Nullable private AddressVO address;
    @NonNull public final EditText phoneEdit;
    @NonNull public final Button saveButton;
    @Nullable public final View toolbarLayout;
    @NonNull public final LinearLayout userNameLayout;
    @NonNull public final View userNameDivider;
    @NonNull public final EditText nameEdit;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind; bit 0x1
     * means the address changed and bit 0x2 means a full refresh.
     */
    private long dirtyFlags = -1;
    
    public AddressEditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 13-slot array from the view tree; each cast below must match the view type at
        // that slot or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.addressEdit = (EditText) bindings[4];
        // Clears the tag that mapBindings used to find this bound view, so the view's tag is free
        // again.
        this.addressEdit.setTag(null);
        this.addressPick = (LinearLayout) bindings[9];
        this.addressText = (TextView) bindings[3];
        this.addressText.setTag(null);
        this.areaDivider = (View) bindings[10];
        this.chooseContactLayout = (LinearLayout) bindings[8];
        this.defaultAddressIcon = (ImageView) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit = (EditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.saveButton = (Button) bindings[12];
        this.toolbarLayout = (View) bindings[5];
        this.userNameLayout = (LinearLayout) bindings[6];
        this.userNameDivider = (View) bindings[7];
        this.nameEdit = (EditText) bindings[1];
        this.nameEdit.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the text views are filled even if setAddress is never
        // called.
        invalidateAll();
    }

    public void setAddress(@Nullable AddressVO address) {
        this.address = address;
        // The flag is changed under the same lock that executeBindings uses to read and reset it.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts for this object.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting in one locked step means a setAddress that arrives during this
            // bind sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String addressVOMobPhone = null;
        String addressVOAddr = null;
        AddressVO address = this.address;
        String addressVOAddress = null;
        String addressVOTrueName = null;
        // Example: after setAddress alone the flags are 0x1, and 0x1 & 0x3 is 1; after
        // invalidateAll they are 2, and 2 & 0x3 is 2. Either way the block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            if (address != null) {
                addressVOMobPhone = address.getMob_phone();
                addressVOAddr = address.getAddr();
                addressVOAddress = address.getAddress();
                addressVOTrueName = address.getTrue_name();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // addressEdit gets getAddress while addressText gets getAddr, so the two getters feed
            // different views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, addressVOAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressVOAddr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, addressVOMobPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, addressVOTrueName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; a pending 0x1 replaced by 2 still passes the 0x3 mask, so
            // the address is still rebound.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and nothing calls
        // back here with a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is handled; any other id returns false. A value that is not an AddressVO
        // makes the cast throw ClassCastException.
        if (57 == variableId) {
            setAddress((AddressVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

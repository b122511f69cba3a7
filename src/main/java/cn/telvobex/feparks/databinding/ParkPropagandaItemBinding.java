/*
 * Binds one ParkPropagandaVO to a card layout, writing its title, content, contacts, attachment
 * count and date into five text views. Those five views are private, so callers change them only
 * through setPropaganda or setVariable with id 57, while the card and its container stay public.
 * Each set marks bit 0x1 and requests a rebind, and executeBindings copies all five strings
 * together whenever bit 0x1 or 0x2 is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ParkPropagandaVO;

public class ParkPropagandaItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the container is found by id, at slot 6; the card is slot 0 and the five bound text
        // views are slots 1 to 5.
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView contactsText;
    @NonNull
    private final TextView attCountText;
    @NonNull
    private final TextView dateText;
    // variables
    @Nullable
    private ParkPropagandaVO propaganda;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Assigns the field first, then sets the flag under the lock; notifyPropertyChanged and
     * requestRebind run outside the lock.
     */
    public void setPropaganda(@Nullable ParkPropagandaVO propaganda) {
        this.propaganda = propaganda;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String propagandaContent = null;
        java.lang.String propagandaAttCount = null;
        String propagandaContacts = null;
        String propagandaDate = null;
        ParkPropagandaVO propaganda = this.propaganda;
        String propagandaTitle = null;
        // Either dirty bit triggers the getters; when propaganda is null they are skipped and all
        // five texts stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (propaganda != null) {
                propagandaContent = propaganda.getContent();
                propagandaAttCount = propaganda.getAttCount();
                propagandaContacts = propaganda.getContacts();
                propagandaDate = propaganda.getDate();
                propagandaTitle = propaganda.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, propagandaTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, propagandaContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactsText, propagandaContacts);
            // getAttCount already returns a String, so the count goes to setText as given, with no
            // number formatting.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.attCountText, propagandaAttCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, propagandaDate);
        }
    }
    public ParkPropagandaItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: card at 0, title, content, contacts, attachment count and date at 1 to 5,
        // container at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[6];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.contactsText = (TextView) bindings[3];
        this.contactsText.setTag(null);
        this.attCountText = (TextView) bindings[4];
        this.attCountText.setTag(null);
        this.dateText = (TextView) bindings[5];
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; setPropaganda uses 0x1, and executeBindings
            // treats the two bits the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is accepted; the value is cast to ParkPropagandaVO, and any other id returns
        // false.
        if (57 == variableId) {
            setPropaganda((ParkPropagandaVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

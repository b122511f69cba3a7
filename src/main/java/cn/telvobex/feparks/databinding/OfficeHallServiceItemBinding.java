/*
 * Binds one office-hall service item into a card: title, status flag text and current time.
 * setItem, or setVariable with id 57, stores the item, marks bit 0x1 and requests a rebind.
 * executeBindings reads the three fields under the 0x3 mask and writes them as plain text. The
 * inner container and the status/time layout are exposed as fields but not bound.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.OfficeHallServiceItemsVO;

public class OfficeHallServiceItemBinding extends ViewDataBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The container and the status/time layout are found by id at slots 4 and 5; the card and the
     * three texts use binding tags at slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    private final TextView statusText;

    @NonNull
    private final TextView timeText;

    @NonNull
    public final LinearLayout statusTimeLayout;

    // Dirty bits: 0x1 variable changed, 0x2 full rebind requested
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.status_time, 5);
    }

    public OfficeHallServiceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot order: 0 card, 1 status, 2 time, 3 title, 4 container, 5 status/time layout; each
        // cast below depends on it.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.cardView = (CardView)bindings[0];
        this.cardView.setTag(null);

        this.container = (RelativeLayout)bindings[4];

        this.titleText = (TextView)bindings[3];
        this.titleText.setTag(null);

        this.statusText = (TextView)bindings[1];
        this.statusText.setTag(null);

        this.timeText = (TextView)bindings[2];
        this.timeText.setTag(null);

        this.statusTimeLayout = (LinearLayout)bindings[5];

        setRootTag(root);
        // Queues the first bind with bit 0x2, so all three texts are written once even before
        // setItem.
        invalidateAll();
    }

    @Nullable
    private OfficeHallServiceItemsVO item;

    public void setItem(@Nullable OfficeHallServiceItemsVO item) {
        // The item is stored before the flag, so the pass that consumes bit 0x1 reads it.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 57, the same id that setVariable checks.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a setItem during this pass sets a fresh bit, and its
            // rebind request leads to another pass.
            mDirtyFlags = 0;
        }

        OfficeHallServiceItemsVO item = this.item;
        java.lang.String itemCurtime = null;
        java.lang.String itemTitle = null;
        java.lang.String itemSpflag = null;
        // Either low bit triggers the reads; a null item leaves all three strings null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.spflag
                itemSpflag = item.getSpflag();
                // read item.title
                itemTitle = item.getTitle();
                // read item.curtime
                itemCurtime = item.getCurtime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            // The status flag is shown exactly as received, with no mapping to other text.
            TextViewBindingAdapter.setText(this.statusText, itemSpflag);
            TextViewBindingAdapter.setText(this.timeText, itemCurtime);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is handled; a value of another type fails at the cast, and other ids return
        // false.
        if (57 == variableId) {
            setItem((OfficeHallServiceItemsVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Holds direct references to the views of a park application form: text inputs, a date text and
 * its button, a photo grid and a send control. No variable is bound; executeBindings only clears
 * the dirty flags. Reading the user's input and reacting to the buttons is left to callers,
 * through these public fields. setVariable rejects every id.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.gallery.TakePhotoGridView;

public class ParkApplyFormBinding extends ViewDataBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable private static final SparseIntArray viewsWithIds;
    static {
        // All twelve child views, slots 1 to 12, are found by resource id; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.contact, 1);
        viewsWithIds.put(R.id.card_no, 2);
        viewsWithIds.put(R.id.phone, 3);
        viewsWithIds.put(R.id.car_no, 4);
        viewsWithIds.put(R.id.people_num, 5);
        viewsWithIds.put(R.id.date, 6);
        viewsWithIds.put(R.id.date_btn, 7);
        viewsWithIds.put(R.id.company_name, 8);
        viewsWithIds.put(R.id.content, 9);
        viewsWithIds.put(R.id.take_photo_grid, 10);
        viewsWithIds.put(R.id.send, 11);
        viewsWithIds.put(R.id.send_btn, 12);
    }
    
    @NonNull public final EditText carNo;
    @NonNull public final EditText cardNo;
    @NonNull public final EditText companyName;
    @NonNull public final EditText contact;
    @NonNull public final EditText content;
    @NonNull public final TextView date;
    @NonNull public final ImageView dateButton;
    @NonNull private final RelativeLayout rootLayout;
    @NonNull public final EditText peopleNum;
    @NonNull public final EditText phone;
    @NonNull public final RelativeLayout sendLayout;
    @NonNull public final TextView sendButton;
    @NonNull public final TakePhotoGridView takePhotoGrid;

    private long dirtyFlags = -1;
    
    public ParkApplyFormBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots; each cast below must match the view type in the layout at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.carNo = (EditText) bindings[4];
        this.cardNo = (EditText) bindings[2];
        this.companyName = (EditText) bindings[8];
        this.contact = (EditText) bindings[1];
        this.content = (EditText) bindings[9];
        this.date = (TextView) bindings[6];
        this.dateButton = (ImageView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared here so that setRootTag can store this binding on it next.
        this.rootLayout.setTag(null);
        this.peopleNum = (EditText) bindings[5];
        this.phone = (EditText) bindings[3];
        this.sendLayout = (RelativeLayout) bindings[11];
        this.sendButton = (TextView) bindings[12];
        this.takePhotoGrid = (TakePhotoGridView) bindings[10];
        setRootTag(root);
        // The first rebind only resets the flags, since no view value is bound.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing to write; zeroing the flags makes hasPendingBindings return false after the
        // first pass.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only from construction, or from invalidateAll, until the next executeBindings.
            return dirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here, because executeBindings checks no bits.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false as not handled.
        return false;
    }
}

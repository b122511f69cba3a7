/*
 * Exposes the EditText, ImageView and Button of a phone number screen together with its root
 * layout, and binds no variables. The constructor fills four slots from ids and the root, then
 * requests one pass. That pass, and every later one, only clears the dirty flags.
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

import cn.telvobex.feparks.R;

public class PhoneNoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Button payNext;
    @NonNull
    public final EditText phoneNumber;
    @NonNull
    public final ImageView phoneList;
    /**
     * Starts at -1 so the binding reports pending work before the constructor resets it to 0x1.
     */
    private long dirtyFlags = -1;

    static {
        // phoneNo fills slot 1 (phoneNumber), phonelist slot 2 (phoneList) and pay_next slot 3
        // (payNext). The constructor casts each slot to its field's type, so a layout that changes
        // one of these view types fails there with ClassCastException.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.phoneNo, 1);
        viewsWithIds.put(R.id.phonelist, 2);
        viewsWithIds.put(R.id.pay_next, 3);
    }

    public PhoneNoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, includes, viewsWithIds);
        // Only the root's tag is cleared; the id-mapped views keep theirs.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payNext = (Button) bindings[3];
        this.phoneNumber = (EditText) bindings[1];
        this.phoneList = (ImageView) bindings[2];
        setRootTag(view);
        markDirtyAndRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is never examined; the pass exists only to return the flags to zero.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

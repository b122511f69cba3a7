/*
 * Captures the views of a publish form so callers can read them and wire them up directly. No data
 * is bound: setVariable accepts no id, and executeBindings only takes and clears the dirty bits.
 * The views therefore show whatever the layout and the callers put into them.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.gallery.TakePhotoGridView;

public class PublishFormBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Every child view is found by resource id, in slots 1 to 7. Only the root in slot 0 comes
     * through a binding tag, which is why it alone has its tag cleared.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.contact, 1);
        viewsWithIds.put(R.id.phone, 2);
        viewsWithIds.put(R.id.date, 3);
        viewsWithIds.put(R.id.date_btn, 4);
        viewsWithIds.put(R.id.content, 5);
        viewsWithIds.put(R.id.take_photo_grid, 6);
        viewsWithIds.put(R.id.send, 7);
    }
    // views
    @NonNull
    public final EditText contact;
    @NonNull
    public final EditText content;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView dateButton;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final EditText phone;
    @NonNull
    public final Button send;
    @NonNull
    public final TakePhotoGridView photoGrid;
    /**
     * With -1L, hasPendingBindings returns true until invalidateAll sets 0x1 and a later
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public PublishFormBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.contact = (EditText) bindings[1];
        this.content = (EditText) bindings[5];
        this.date = (TextView) bindings[3];
        this.dateButton = (ImageView) bindings[4];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.phone = (EditText) bindings[2];
        this.send = (Button) bindings[7];
        this.photoGrid = (TakePhotoGridView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so taking and zeroing the bits is all a pass does.
        // That step is still what makes hasPendingBindings return false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so this binding never accepts data through setVariable.
        return false;
    }
}

/*
 * Exposes the views of a car-number verification form as final fields filled once in the
 * constructor: car and phone number texts, a code entry field, a code button, a grid password
 * input, a next button and an optional toolbar. No layout variables exist, so nothing is bound
 * from data. `setVariable` returns false for any id, and `executeBindings` only swaps the dirty
 * flags to zero under the lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

import com.jungly.gridpasswordview.GridPasswordView;

public class CarNoVerifyBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot numbers must stay below the count of 8 passed to `mapBindings`, with slot 0
        // reserved for the root `RelativeLayout`.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_layout, 1);
        viewsWithIds.put(R.id.carNo, 2);
        viewsWithIds.put(R.id.phoneNo, 3);
        viewsWithIds.put(R.id.code, 4);
        viewsWithIds.put(R.id.identifyingCode_bt, 5);
        viewsWithIds.put(R.id.password, 6);
        viewsWithIds.put(R.id.next_bt, 7);
    }
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView carNoTv;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final TextView identifyingCodeBtn;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView nextBtn;
    @NonNull
    public final GridPasswordView password;
    @NonNull
    public final TextView phoneNoTv;
    @Nullable
    public final View toolbarLayout;

    public CarNoVerifyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // `mapBindings` walks the view tree once and fills slot n with the view whose id maps to
        // n, so the index in each cast below must match the put calls above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.carNoTv = (TextView) bindings[2];
        this.codeEdit = (EditText) bindings[4];
        this.identifyingCodeBtn = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextBtn = (TextView) bindings[7];
        this.password = (GridPasswordView) bindings[6];
        this.phoneNoTv = (TextView) bindings[3];
        this.toolbarLayout = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that `invalidateAll` and `executeBindings` use, so a
        // rebind requested from another thread is seen here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together makes `hasPendingBindings` report false once this
        // pass has run.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

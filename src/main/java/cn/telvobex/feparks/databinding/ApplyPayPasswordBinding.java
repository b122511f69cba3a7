/*
 * Holds direct references to the views of a pay-password layout so calling code can reach them
 * without `findViewById`: a button, a container layout, a grid password input and an optional
 * toolbar. The layout declares no variables, so `setVariable` rejects every id and
 * `executeBindings` only clears the dirty flags. The constructor looks the views up once, tags the
 * root, then schedules a first rebind through `invalidateAll`.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;

import com.jungly.gridpasswordview.GridPasswordView;

public class ApplyPayPasswordBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each layout id to its slot in the bindings array; slot 0 is the root, so the ids
        // take slots 1 to 4 and the array built in the constructor has 5 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_layout, 1);
        viewsWithIds.put(R.id.apply_layout, 2);
        viewsWithIds.put(R.id.pay_psw_view, 3);
        viewsWithIds.put(R.id.apply_btn, 4);
    }
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * `invalidateAll` replaces it with a single flag.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final Button applyBtn;
    @NonNull
    public final LinearLayout applyLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final GridPasswordView payPswView;
    @Nullable
    public final View toolbarLayout;

    public ApplyPayPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below assume the view types the layout declares; changing a view's class in
        // the layout without changing its cast throws `ClassCastException` here.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.applyBtn = (Button) bindings[4];
        this.applyLayout = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payPswView = (GridPasswordView) bindings[3];
        this.toolbarLayout = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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

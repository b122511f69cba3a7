/*
 * Holds references to a payment-authorisation screen's auth button, password grid and toolbar, and
 * binds no data variables. Its binding pass only clears the dirty mask. forceRebind and
 * invalidateAll therefore just set bit 0x1 and schedule an empty pass, and hasPendingBindings
 * reports true until that pass runs.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jungly.gridpasswordview.GridPasswordView;

public class PayAuthBinding extends ViewDataBinding{
    @SuppressWarnings("unused")
    private static final IncludedLayouts sIncludes = null;
    /**
     * All three child views are found by id into slots 1 to 3; slot 0 is the root, reached through
     * its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telvobex.feparks.R.id.toolbar_layout , 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.pay_psw_view , 2);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.auth_btn , 3);
    }
    private long dirtyFlags = -1L;
    @NonNull
    public final Button authButton;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final GridPasswordView payPasswordView;
    @Nullable
    public final View toolbarLayout;
    public PayAuthBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent , root , 0 );
        // Four slots: the root plus the three ids above.
        Object[] Bobj = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.authButton = (Button)Bobj[3];
        this.rootLayout = (RelativeLayout)Bobj[0];
        this.rootLayout.setTag(null);
        this.payPasswordView = (GridPasswordView)Bobj[2];
        this.toolbarLayout = (View) Bobj[1];
        setRootTag(root);
        forceRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Nothing is bound, so clearing the mask is the whole pass; the views keep their layout or
        // externally set state.
        return;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void forceRebind() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses, since it has no variable bits.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so setVariable always returns false here.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

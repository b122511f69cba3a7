/*
 * Binds the logout setting layout, which has no data expressions. The constructor maps the view
 * tree into a four-slot array, passes the button, list and toolbar view up to
 * ButtonListBindingBase and keeps the root RelativeLayout. One dirty-flag word, guarded by the
 * instance lock, is set to 0x2 by requestInitialBind and invalidateAll, cleared by executeBindings
 * and tested by hasPendingBindings.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;

public class LogoutSettingAltBinding extends ButtonListBindingBase  {
    
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    
    /**
     * Maps layout ids to array slots: toolbar_layout to 1, logout to 2, setting_list_1 to 3; slot
     * 0 is filled by the tagged root view.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.toolbar_layout, 1);
        viewIdsMap.put(R.id.logout, 2);
        viewIdsMap.put(R.id.setting_list_1, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    
    // 0x2: full rebind requested
    private long dirtyFlags = -1L;
    public LogoutSettingAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 gives slots 0 to 3, the highest being the index of setting_list_1 in viewIdsMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }
    private LogoutSettingAltBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The dirtyFlags initializer of -1 runs after this super call returns; requestInitialBind
        // below then replaces it with 0x2.
        super(bindingComponent, root, 0 
            , (Button) bindings[2]
            , (ListView) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag used to find the root, after which setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        requestInitialBind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    // bindings
    @Override
    protected void executeBindings() {
        // Only swaps the flags to zero under the lock, which turns hasPendingBindings false; no
        // view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    /**
     * Sets and notifies listeners that all bindings should be dirty
     */
    public void requestInitialBind() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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

    /**
     * Returns false for every id because this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

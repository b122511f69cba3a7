/*
 * Binds the logout setting layout without data. Its views are found through mapBindings, and the
 * button, list and toolbar view go to ButtonListBindingBase while the root RelativeLayout stays
 * here. The only state is a dirty-flag word under the instance lock: requestInitialBind and
 * invalidateAll set it to 0x2 and schedule a rebind, and executeBindings resets it to zero.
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

public class LogoutSettingBinding extends ButtonListBindingBase  {
    
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    
    /**
     * Slot indices for views found by id: toolbar_layout is 1, logout is 2, setting_list_1 is 3;
     * slot 0 is the root.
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
    public LogoutSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 4 sizes the array for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }
    private LogoutSettingBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Casts must match viewIdsMap: slot 2 is the button, 3 the list, 1 the toolbar view.
        super(bindingComponent, root, 0 
            , (Button) bindings[2]
            , (ListView) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's lookup tag is cleared before setRootTag records this binding on root.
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
        // Nothing is bound, so a pass just takes and clears the flags under the lock.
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
     * No variable id is accepted; every call returns false.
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

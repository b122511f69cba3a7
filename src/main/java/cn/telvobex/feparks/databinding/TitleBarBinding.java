/*
 * Wraps a title bar layout with a location button, a title text and a message menu. All three are
 * looked up once by id and exposed as fields. No values are bound, so a binding pass only clears
 * the dirty bits.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class TitleBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the three child ids to slots 1 to 3. Slot 0 is the root layout, which mapBindings
        // finds by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_btn, 1);
        sViewsWithIds.put(R.id.toolbar_title_tv_2, 2);
        sViewsWithIds.put(R.id.message_menu_2, 3);
    }

    @NonNull
    public final ImageView locationButton;
    @NonNull
    public final ImageView messageMenu;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Starts with every bit set until invalidateAll replaces it with 0x4. hasPendingBindings
     * reports true until a pass zeroes it.
     */
    private long dirtyFlags = -1;

    public TitleBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                           @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, indices 0 through 3, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.locationButton = (ImageView) bindings[1];
        this.messageMenu = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root layout is the one view whose tag is cleared, which drops the marker used to
        // find it. The id-found children are left as they are.
        this.rootLayout.setTag(null);
        this.toolbarTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Has no expressions to evaluate: it takes and clears the bits under the lock and changes no
     * view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever marks this binding dirty.
        return false;
    }

    /**
     * Returns false for every id, since this binding accepts no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

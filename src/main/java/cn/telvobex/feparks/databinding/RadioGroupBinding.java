/*
 * Gives typed access to a choice block: a description text, a multi-row radio group and a
 * required-input marker under a LinearLayout root. Nothing is bound from data. The constructor
 * maps the four views, clears the root's binding tag and calls invalidateAll. That call sets bit 0
 * and requests a rebind that only resets the flags under the lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.MultiRowsRadioGroup;

public class RadioGroupBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull

    public final TextView contentDesc;
    @NonNull

    public final View mustInputTip;
    @NonNull

    public final MultiRowsRadioGroup radioGroup;

    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The ids fill slots 1 to 3; the root in slot 0 comes from its binding tag.
        viewIds.put(R.id.content_desc, 1);
        viewIds.put(R.id.group, 2);
        viewIds.put(R.id.is_must_input_tip, 3);
    }

    public RadioGroupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, one per view.
        Object[] views = mapBindings(bindingComponent, root, 4, includes, viewIds);
        contentDesc = (TextView) views[1];
        // Slot 2 matches R.id.group in viewIds, so the view with that id must be a
        // MultiRowsRadioGroup or this cast fails.
        radioGroup = (MultiRowsRadioGroup) views[2];
        mustInputTip = (View) views[3];
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has run since the last invalidateAll.
            return dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int setterId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }
}

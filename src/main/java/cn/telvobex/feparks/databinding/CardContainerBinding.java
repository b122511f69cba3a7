/*
 * Holds direct references to a card layout's outer CardView and inner RelativeLayout, so callers
 * can reach them without looking views up. The constructor walks the inflated tree once with
 * mapBindings, then marks the binding pending. There are no bound variables, so a rebind only
 * clears the dirty bits.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;

public class CardContainerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The value is the slot that mapBindings fills in its array. Slot 0 is the root card, so
        // the array needs 2 slots.
        VIEW_IDS.put(R.id.container, 1);
    }

    @NonNull
    public final CardView card;
    @NonNull
    public final RelativeLayout container;
    private long dirtyFlags;

    public CardContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS);
        this.card = (CardView) bindings[0];
        // Clearing the tag the layout put on the root keeps it from being matched as a binding
        // target again. setRootTag then stores this binding on the root view.
        this.card.setTag(null);
        this.container = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // With no variables the only flag is 0x2, meaning rebind everything. requestRebind
            // schedules executeBindings instead of running it now.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

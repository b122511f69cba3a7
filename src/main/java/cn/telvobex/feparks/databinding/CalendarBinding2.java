/*
 * Binds a calendar layout with two month grids, their titles, a Sunday indicator and a toolbar
 * view, and exposes them as public fields for callers to drive directly. It has no data variables,
 * so executeBindings only clears the dirty flags and setVariable rejects every id. The constructor
 * maps the inflated view tree once, then invalidateAll marks the binding dirty and asks the
 * library to schedule a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

import com.tubb.calendarselector.library.MonthView;

public class CalendarBinding2 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each layout ID is mapped to its slot in the bindings array, so mapBindings places, for
        // example, the view with R.id.month1 at index 4; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.sundayIndicator, 2);
        sViewsWithIds.put(R.id.month1_title, 3);
        sViewsWithIds.put(R.id.month1, 4);
        sViewsWithIds.put(R.id.month2_title, 5);
        sViewsWithIds.put(R.id.month2, 6);
    }

    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final MonthView month1;
    @NonNull
    public final TextView month1Title;
    @NonNull
    public final MonthView month2;
    @NonNull
    public final TextView month2Title;
    @Nullable
    public final View sundayIndicator;
    @Nullable
    public final View toolbarLayout;

    public CalendarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots: index 0 for the root plus the six IDs above. The casts below rely on these
        // indices matching the map.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout)bindings[0];
        // Resets the root's plain view tag after mapping; setRootTag below attaches this binding
        // so it can be found from the view.
        this.root.setTag(null);
        this.month1 = (MonthView)bindings[4];
        this.month1Title = (TextView)bindings[3];
        this.month2 = (MonthView)bindings[6];
        this.month2Title = (TextView)bindings[5];
        this.sundayIndicator = (View)bindings[2];
        this.toolbarLayout = (View)bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites every earlier flag bit, including the -1 set in the constructor.
            // hasPendingBindings then reports true until executeBindings resets the flags to 0.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

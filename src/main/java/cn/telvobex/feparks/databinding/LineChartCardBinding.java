/*
 * Binds a layout whose root linear layout holds a card view wrapping a line chart, and exposes the
 * card and chart to callers. No variables are bound, so setVariable accepts nothing.
 * executeBindings only resets the dirty word that invalidateAll sets and hasPendingBindings reads.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;

import com.github.mikephil.charting.charts.LineChart;

public class LineChartCardBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The card view takes slot 1 and the chart slot 2. Slot 0 is the root layout, whose tag
        // the constructor clears.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.chart1, 2);
    }

    @NonNull
    public final CardView cardView;
    @NonNull
    public final LineChart chart;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts all ones. The constructor's invalidateAll replaces it with 0x2, so a rebind stays
     * pending until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public LineChartCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[1];
        this.chart = (LineChart) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

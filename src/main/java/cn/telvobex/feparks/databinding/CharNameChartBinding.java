/*
 * Binds a layout whose root is a card view holding a name text view and a line chart, and hands
 * callers typed references to those views. No binding variables are declared, so setVariable
 * refuses every id and executeBindings only consumes the dirty flags. The only state is that
 * dirty-flag word: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;

import com.github.mikephil.charting.charts.LineChart;

public class CharNameChartBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, so the
        // name text view lands in slot 1 and the chart in slot 2.
        sViewsWithIds.put(R.id.char_name, 1);
        sViewsWithIds.put(R.id.chart1, 2);
    }

    @NonNull
    public final CardView cardView;
    @NonNull
    public final LineChart chart;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the single bit
     * 0x1, which still counts as a pending rebind.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView charName;

    public CharNameChartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root card view plus the two id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.charName = (TextView) bindings[1];
        this.chart = (LineChart) bindings[2];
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

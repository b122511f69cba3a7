/*
 * Gives code direct access to the views of a fee chart screen: a total fee text, a switch icon, a
 * tip text, a line chart, and an empty-state image and text. Nothing is bound from data, so the
 * chart and texts must be filled by the code that holds this binding. `executeBindings` only
 * clears the pending flags.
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

import com.github.mikephil.charting.charts.LineChart;

public class FeeChartBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Six ids take slots 1 to 6 and the root `LinearLayout` takes slot 0, which gives the
        // count of 7 used in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.total_fee, 1);
        viewsWithIds.put(R.id.switch_btn, 2);
        viewsWithIds.put(R.id.tip, 3);
        viewsWithIds.put(R.id.chart1, 4);
        viewsWithIds.put(R.id.empty_image, 5);
        viewsWithIds.put(R.id.empty_tip, 6);
    }
    private long dirtyFlags = -1L;
    @NonNull
    public final LineChart chart1;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final TextView emptyTip;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView switchBtn;
    @NonNull
    public final TextView tip;
    @NonNull
    public final TextView totalFee;

    public FeeChartBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.chart1 = (LineChart) bindings[4];
        this.emptyImage = (ImageView) bindings[5];
        this.emptyTip = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchBtn = (ImageView) bindings[2];
        this.tip = (TextView) bindings[3];
        this.totalFee = (TextView) bindings[1];
        setRootTag(root);
        // Runs last so the first rebind is requested only after every view field is assigned.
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
            // Any nonzero value keeps `hasPendingBindings` true until `executeBindings` runs and
            // resets the flags to zero.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables every id is refused, so setting a variable on this binding
        // has no effect on its views.
        return false;
    }
}

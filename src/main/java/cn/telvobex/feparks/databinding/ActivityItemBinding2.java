/*
 * Binds one activity card. The constructor resolves the view slots once. Each binding pass then
 * copies six strings from the held ActivityVO into the card's text views. The banner, progress
 * layout, progress view and title layout are exposed as found, with no values bound to them. A
 * pass does work only when dirty bits are set, and the constructor's invalidateAll sets the first
 * ones.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ActivityVO;
import cn.telvobex.support.view.progress.CircleProgressView;

public class ActivityItemBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 10 of the binding array are located by these ids. Slots 0 to 6 are the bound
     * views, which mapBindings finds by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.circle_progress_layout, 9);
        sViewsWithIds.put(R.id.circleProgressbar, 10);
    }

    @NonNull
    private final TextView addressText;
    @NonNull
    private final TextView text1View;
    @NonNull
    private final TextView text2View;
    @NonNull
    private final TextView text3View;
    @NonNull
    public final View bannerView;
    @NonNull
    public final RelativeLayout circleProgressLayout;
    @NonNull
    public final CircleProgressView circleProgressBar;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView nameText;
    /**
     * A bit in mask 0x3 makes executeBindings refresh all six texts, and invalidateAll sets bit
     * 0x2. The field starts at -1, with every bit set, until the constructor's invalidateAll
     * replaces it.
     */
    private long dirtyFlags = -1;
    @Nullable
    private ActivityVO activity;

    public ActivityItemBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bannerView = (View) bindings[8];
        this.circleProgressLayout = (RelativeLayout) bindings[9];
        this.circleProgressBar = (CircleProgressView) bindings[10];
        this.card = (CardView) bindings[0];
        // Clearing the tag drops the binding marker that mapBindings used to find this view. The
        // id-found views are not touched.
        this.card.setTag(null);
        this.startTimeText = (TextView) bindings[2];
        this.startTimeText.setTag(null);
        this.addressText = (TextView) bindings[3];
        this.addressText.setTag(null);
        this.text1View = (TextView) bindings[4];
        this.text1View.setTag(null);
        this.text2View = (TextView) bindings[5];
        this.text2View.setTag(null);
        this.text3View = (TextView) bindings[6];
        this.text3View.setTag(null);
        this.titleLayout = (LinearLayout) bindings[7];
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        // Comes last, after every final field is assigned, so the first scheduled pass finds all
        // six text views in place.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: a bit set by another thread while the pass runs stays in
        // the field for the next pass instead of being erased.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.telvobex.feparks.model.vo.ActivityVO activity = this.activity;
        java.lang.String activityT1 = null;
        java.lang.String activityStartTimeStr = null;
        java.lang.String activityActiveAddress = null;
        java.lang.String activityT2 = null;
        java.lang.String activityActiveName = null;
        java.lang.String activityT3 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity all six strings stay null and are still written below, so every
            // text view gets null rather than being skipped.
            if (activity != null) {
                // read activity.t1
                activityT1 = activity.getT1();
                // read activity.startTimeStr
                activityStartTimeStr = activity.getStartTimeStr();
                // read activity.activeAddress
                activityActiveAddress = activity.getActiveAddress();
                // read activity.t2
                activityT2 = activity.getT2();
                // read activity.activeName
                activityActiveName = activity.getActiveName();
                // read activity.t3
                activityT3 = activity.getT3();
            }
        }
        // Uses the same mask as the reads, so the views are written exactly when fresh values were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, activityStartTimeStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, activityActiveAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text1View, activityT1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text2View, activityT2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text3View, activityT3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, activityActiveName);
        }
    }

    /**
     * True while any dirty bit is pending. It turns false once executeBindings has taken and
     * zeroed the bits.
     */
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
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    /**
     * Always false: the constructor registers zero observable fields, so no field change can
     * request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts no variable id, so every call returns false and binds nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

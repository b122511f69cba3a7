/*
 * Binds the bus booking screen's views to typed final fields and carries no data variables, so a
 * rebind only resets its dirty mask. The constructor walks the inflated view tree once through
 * mapBindings and casts each array slot into a field. It then calls markDirty so the framework
 * schedules a first pass. executeBindings, hasPendingBindings, markDirty and invalidateAll share
 * the dirtyFlags field under the instance lock: the two marking methods set it, hasPendingBindings
 * tests it for non-zero and executeBindings clears it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.textview.ResizeTextView;

public class BusBookingBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array built by mapBindings. Slots 0 and 1 are not
     * listed, and the constructor fills them with the root and header layouts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.sundayIndicator, 3);
        sViewsWithIds.put(R.id.order_main_layout, 4);
        sViewsWithIds.put(R.id.start_site, 5);
        sViewsWithIds.put(R.id.start_site_time, 6);
        sViewsWithIds.put(R.id.end_site, 7);
        sViewsWithIds.put(R.id.end_site_time, 8);
        sViewsWithIds.put(R.id.choose_count_layout, 9);
        sViewsWithIds.put(R.id.person_tip, 10);
        sViewsWithIds.put(R.id.person_icon, 11);
        sViewsWithIds.put(R.id.person_count_tv, 12);
        sViewsWithIds.put(R.id.person_add_btn, 13);
        sViewsWithIds.put(R.id.person_minus_btn, 14);
        sViewsWithIds.put(R.id.ticket_tip, 15);
        sViewsWithIds.put(R.id.ticket_icon, 16);
        sViewsWithIds.put(R.id.ticket_count_tv, 17);
        sViewsWithIds.put(R.id.choose_pay_ticket_day_layout, 18);
        sViewsWithIds.put(R.id.prev_month, 19);
        sViewsWithIds.put(R.id.tvMonthTitle, 20);
        sViewsWithIds.put(R.id.next_month, 21);
        sViewsWithIds.put(R.id.vpMonth, 22);
        sViewsWithIds.put(R.id.buy_btn, 23);
        sViewsWithIds.put(R.id.loading_mask_view, 24);
    }

    // views
    @NonNull
    public final Button buyButton;
    @NonNull
    public final CardView chooseCountLayout;
    @NonNull
    public final CardView chooseDayLayout;
    @NonNull
    public final ImageView nextMonth;
    @NonNull
    public final ScrollView orderMainLayout;
    @NonNull
    public final ImageView personAddButton;
    @NonNull
    public final ResizeTextView personCountText;
    @NonNull
    public final ImageView personIcon;
    @NonNull
    public final ImageView personMinusButton;
    @NonNull
    public final TextView personTip;
    @NonNull
    public final ImageView prevMonth;
    /**
     * Typed as a plain View and marked nullable, unlike most fields here, so callers should
     * null-check it before use; toolbarLayout is declared the same way.
     */
    @Nullable
    public final View sundayIndicator;
    @NonNull
    public final TextView ticketCountText;
    @NonNull
    public final ImageView ticketIcon;
    @NonNull
    public final TextView ticketTip;
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final TextView monthTitle;
    @NonNull
    public final ViewPager monthPager;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    public final ResizeTextView endSite;
    @NonNull
    public final TextView endSiteTime;
    @NonNull
    public final ResizeTextView startSite;
    @NonNull
    public final TextView startSiteTime;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    @Override
    protected void executeBindings() {
        // Reading and zeroing the mask in one synchronized block means a markDirty that arrives
        // after the block keeps its bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Starts at -1, every bit set, so hasPendingBindings reports true from construction onward;
     * the constructor's markDirty then narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public BusBookingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The highest index in sViewsWithIds is 24, so the slot count is 24 + 1 = 25.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.buyButton = (Button) bindings[23];
        this.chooseCountLayout = (CardView) bindings[9];
        this.chooseDayLayout = (CardView) bindings[18];
        this.endSite = (ResizeTextView) bindings[7];
        this.endSiteTime = (TextView) bindings[8];
        this.loadingMaskView = (LoadingMaskView) bindings[24];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tags of the two views in slots 0 and 1, which are filled without an id
        // lookup.
        this.rootLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.nextMonth = (ImageView) bindings[21];
        this.orderMainLayout = (ScrollView) bindings[4];
        this.personAddButton = (ImageView) bindings[13];
        this.personCountText = (ResizeTextView) bindings[12];
        this.personIcon = (ImageView) bindings[11];
        this.personMinusButton = (ImageView) bindings[14];
        this.personTip = (TextView) bindings[10];
        this.prevMonth = (ImageView) bindings[19];
        this.startSite = (ResizeTextView) bindings[5];
        this.startSiteTime = (TextView) bindings[6];
        this.sundayIndicator = (View) bindings[3];
        this.ticketCountText = (TextView) bindings[17];
        this.ticketIcon = (ImageView) bindings[16];
        this.ticketTip = (TextView) bindings[15];
        this.toolbarLayout = (View) bindings[2];
        this.monthTitle = (TextView) bindings[20];
        this.monthPager = (ViewPager) bindings[22];
        // Registers this binding on the root view, after which markDirty requests the first
        // rebind.
        setRootTag(root);
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit counts as pending, and after executeBindings zeroes the mask this
            // returns false until markDirty or invalidateAll runs again.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            // Overwrites rather than ORs, so all pending bits collapse to 0x2, the only bit this
            // binding uses.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables: every id returns false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

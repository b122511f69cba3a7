/*
 * Fills an activity card from one ActivityVO. setActivity records the item and flags it; a later
 * executeBindings pass reads the item's strings and writes them into twelve located views. Whether
 * the item counts as enrolled picks green or red for the relativeLayout and statusView backgrounds
 * and sets the value handed to the enroll icon. The dirtyFlags bit set, accessed only under
 * synchronized(this), is the only state shared between the setter and the binding pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ActivityVO;
import cn.telvobex.support.component.ViewBindings;

public class ActivityItemBinding extends AbstractActivityItemBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only time_layout is located by id, at slot 11; every other view is found through its binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ImageView enrollIcon;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final TextView organizerText;
    @NonNull
    private final TextView startTimeText;
    @NonNull
    private final View statusView;
    @NonNull
    private final ImageView posterImage;
    /**
     * Pending-change bits: 1 after setActivity and 2 after invalidateAll. Mask 3 in
     * executeBindings reacts to either.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_layout, 11);
    }

    /**
     * Builds the 12-slot view array from the root and delegates to the private constructor, which
     * assigns views by slot index.
     */
    public ActivityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the card, 4 the relative layout, 5 and 6 the day and month text, 11 the time
     * layout and 2 the name. A wrong type in any slot fails the cast.
     */
    private ActivityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (RelativeLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[11], (TextView) bindings[2]);
        // Temporarily all bits are set; invalidateAll below narrows this to 2.
        this.dirtyFlags = (long) -1;
        // Removes the binding markers from the tag-found views; timeLayout is id-mapped and is
        // left alone.
        this.cardView.setTag(null);
        this.relativeLayout.setTag(null);
        this.dayText.setTag(null);
        this.statusView = (View) bindings[1];
        this.statusView.setTag(null);
        this.enrollIcon = (ImageView) bindings[10];
        this.enrollIcon.setTag(null);
        this.addressText = (TextView) bindings[3];
        this.addressText.setTag(null);
        this.posterImage = (ImageView) bindings[7];
        this.posterImage.setTag(null);
        this.startTimeText = (TextView) bindings[8];
        this.startTimeText.setTag(null);
        this.organizerText = (TextView) bindings[9];
        this.organizerText.setTag(null);
        this.monthText.setTag(null);
        this.nameText.setTag(null);
        // Attaches this binding to the root view's tag.
        setRootTag(root);
        // Requests the initial pass, so views are populated before any item is set.
        invalidateAll();
    }

    @Override
    public void setActivity(@Nullable ActivityVO Activity) {
        this.activity = Activity;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String activityActiveStartMM = null;
        ActivityVO activity = this.activity;
        String activityActiveAddress = null;
        String activityActiveOrganizer = null;
        boolean phoneKeyEqualsactivityIsEnroll = false;
        String activityActivePosterUrl = null;
        String activityActiveName = null;
        String activityActiveStartTime = null;
        String activityActiveStartDD = null;
        String activityIsEnroll = null;
        int colorF4635c = 0;
        int viewFG69bf8c = 0;
        // The getters run only when the item or refresh bit is set. A null activity leaves every
        // value null, so the view gets empty text sources and the red colours.
        if ((dirtyFlags & 3) != 0) {
            if (activity != null) {
                activityActiveStartMM = activity.getActiveStartMM();
                activityActiveAddress = activity.getActiveAddress();
                activityActiveOrganizer = activity.getActiveOrganizer();
                activityActivePosterUrl = activity.getActivePosterUrl();
                activityActiveName = activity.getActiveName();
                activityActiveStartTime = activity.getActiveStartTime();
                activityActiveStartDD = activity.getActiveStartDD();
                activityIsEnroll = activity.getIsEnroll();
            }
            // Null-safe comparison: only the exact string "1" counts as enrolled. For example, "1"
            // selects act_bg_green for both views, while "2", "" or null select act_bg_red.
            boolean phoneKeyEqualsactivityIsEnroll2 = "1".equals(activityIsEnroll);
            if ((dirtyFlags & 3) != 0) {
                if (phoneKeyEqualsactivityIsEnroll2) {
                    dirtyFlags |= 8 | 32;
                } else {
                    dirtyFlags |= 4 | 16;
                }
            }
            if (phoneKeyEqualsactivityIsEnroll2) {
                viewFG69bf8c = getColorFromResource(this.statusView, R.color.act_bg_green);
            } else {
                viewFG69bf8c = getColorFromResource(this.statusView, R.color.act_bg_red);
            }
            if (phoneKeyEqualsactivityIsEnroll2) {
                colorF4635c = getColorFromResource(this.relativeLayout, R.color.act_bg_green);
            } else {
                colorF4635c = getColorFromResource(this.relativeLayout, R.color.act_bg_red);
            }
            phoneKeyEqualsactivityIsEnroll = phoneKeyEqualsactivityIsEnroll2;
        }
        // The views are written under the same mask as the computation, so the default null and 0
        // locals never reach the views.
        if ((dirtyFlags & 3) != 0) {
            // Each colour is wrapped as a drawable with Converters.convertColorToDrawable before
            // becoming a background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.relativeLayout, android.databinding.adapters.Converters.convertColorToDrawable(colorF4635c));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, activityActiveStartDD);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusView, android.databinding.adapters.Converters.convertColorToDrawable(viewFG69bf8c));
            // Passes the enrollment result as a Boolean to ViewBindings.setVisibleByValue, which
            // decides the icon's visibility.
            ViewBindings.setVisibleByValue(this.enrollIcon, Boolean.valueOf(phoneKeyEqualsactivityIsEnroll));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, activityActiveAddress);
            // ViewBindings.loadImage is called even when the URL is null.
            ViewBindings.loadImage(this.posterImage, activityActivePosterUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, activityActiveStartTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.organizerText, activityActiveOrganizer);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthText, activityActiveStartMM);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, activityActiveName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit remains; after construction this is bit 2 until the first
        // pass clears it.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the flags to exactly 2, which the mask 3 recognises, and schedules a pass that rebinds
     * every view.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (57 == variableId) {
            setActivity((ActivityVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

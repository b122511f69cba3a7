/*
 * Binds one ActivityVO to an activity list item. setActivity, or setVariable with id 57, stores
 * the object, sets dirty bit 0x1 and requests a rebind. executeBindings later reads the poster
 * URL, name, start time and first-history flag and writes them into the views. The views are found
 * once in the constructor through mapBindings and the slots in sViewIds. The dirtyFlags field is
 * shared by the setters, invalidateAll, hasPendingBindings and executeBindings, and every access
 * to it is inside synchronized(this).
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ActivityVO;
import cn.telvobex.support.component.ViewBindings;

public class ActivityItemBinding3 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.container, 5);
    }

    @Nullable
    private ActivityVO activity;
    @NonNull
    public final RelativeLayout container;
    // views
    @NonNull
    private final LinearLayout infoLayout;
    @NonNull
    private final LinearLayout timeLayout;
    @NonNull
    private final TextView timeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView posterImage;
    /**
     * Starts with all bits set, then the constructor's invalidateAll replaces it with 0x2. Bit 0x1
     * means a new activity was set and 0x2 means a full refresh. executeBindings writes the views
     * when either bit is set (mask 0x3).
     */
    private long dirtyFlags = -1;

    public ActivityItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, indices 0 to 5. Each cast below must match the widget type in the layout, or
        // the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, sViewIds);
        this.container = (RelativeLayout) bindings[5];
        this.infoLayout = (LinearLayout) bindings[0];
        // The tags that mapBindings used to find the bound views are cleared once read. The
        // container in slot 5 was found by id, so its tag is left alone.
        this.infoLayout.setTag(null);
        this.timeLayout = (LinearLayout) bindings[1];
        this.timeLayout.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.posterImage = (ImageView) bindings[2];
        this.posterImage.setTag(null);
        setRootTag(root);
        // Schedules the first pass while activity is still null. That pass clears both texts,
        // loads the banner with a null URL and leaves the time row visible, because the flag
        // defaults to false.
        invalidateAll();
    }

    /**
     * The reference is stored before the bit is set, so the rebind this call requests reads the
     * new object. Passing null is allowed and clears the views on the next pass.
     */
    public void setActivity(@Nullable ActivityVO activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String activityVOStartTimeStrJava0cnTelvobexFeparksModelVcActivityVOString = null;
        String activityVOActiveNameJava = null;
        String activityVOActivePosterUrlJava = null;
        String telvobexCnFeparksDatabindingActivityItemBindingActivityTimeJava = null;
        boolean activityVOFirstHistoryItemField0 = false;
        ActivityVO activity = this.activity;
        int boolean1VIEWGONEVIEWVISIBLE = 0;
        // Copies the flags and zeroes them under the same lock the setters use. From this point
        // hasPendingBindings reports false until the next change.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity every local keeps its default: null strings and false for the
            // flag.
            if (activity != null) {
                // read activity.activePosterUrl
                activityVOActivePosterUrlJava = activity.getActivePosterUrl();
                // read activity.activeName
                activityVOActiveNameJava = activity.getActiveName();
                // read activity.firstHistoryItem
                activityVOFirstHistoryItemField0 = activity.isFirstHistoryItem();
                // read activity.startTimeStr
                activityVOStartTimeStrJava0cnTelvobexFeparksModelVcActivityVOString = activity.getStartTimeStr();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (activityVOFirstHistoryItemField0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // A null start time clears the text. A start time of "09:30" gives the fixed prefix
            // followed by "09:30".
            telvobexCnFeparksDatabindingActivityItemBindingActivityTimeJava = activityVOStartTimeStrJava0cnTelvobexFeparksModelVcActivityVOString != null ? "\u6d3b\u52a8\u65f6\u95f4\uff1a" + activityVOStartTimeStrJava0cnTelvobexFeparksModelVcActivityVOString : null;
            // the time row is hidden (View.GONE) only for the first history item
            boolean1VIEWGONEVIEWVISIBLE = activityVOFirstHistoryItemField0 ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are written together whenever either bit is set, so a new activity
            // refreshes every view. loadBannerImage receives the URL unchanged, including null.
            this.timeLayout.setVisibility(boolean1VIEWGONEVIEWVISIBLE);
            TextViewBindingAdapter.setText(this.timeText, telvobexCnFeparksDatabindingActivityItemBindingActivityTimeJava);
            TextViewBindingAdapter.setText(this.nameText, activityVOActiveNameJava);
            ViewBindings.loadBannerImage(this.posterImage, activityVOActivePosterUrlJava);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from a setter or invalidateAll until the start of the next executeBindings.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so 0x2 replaces a pending 0x1. This does not change the
            // result, because executeBindings treats both bits the same.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 57 is accepted, and the value is cast to ActivityVO. A value of another type
        // under that id throws ClassCastException. Every other id returns false.
        if (57 == variableId) {
            setActivity((ActivityVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

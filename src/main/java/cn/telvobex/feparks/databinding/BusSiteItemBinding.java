/*
 * Binds one row of a bus route's site list: the index number, site name, expected and arrival
 * times, and markers that depend on whether the row is first, last or hidden. Each of the five
 * inputs owns a dirty bit: index 0x1, hidden 0x2, site 0x4, first 0x8, last 0x10, with 0x20 coming
 * from invalidateAll. executeBindings copies all inputs to locals, then writes each group of views
 * only when its mask meets the flags, so a setter redraws just the views that depend on it.
 * Setters can be called in any order before a pass, because each only sets a bit and requests a
 * rebind, and the pass reads the latest value of every input.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.bus.BusLineSiteVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.textview.ResizeTextView;

public class BusSiteItemBinding extends ViewDataBinding
         {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
        // These five views are id-only: the constructor holds them without clearing tags, and no
        // binding writes to them.
        sViewsWithIds.put(R.id.site_name_layout, 11);
        sViewsWithIds.put(R.id.site_circle, 12);
        sViewsWithIds.put(R.id.icon_img, 13);
        sViewsWithIds.put(R.id.top_line, 14);
        sViewsWithIds.put(R.id.bottom_line, 15);
    }
// views
    @NonNull
        public final View bottomLine;
@NonNull
        public final View markerView;
@NonNull
        public final ImageView expandIcon;
@NonNull
        private final ImageView markerIcon;
@NonNull
        public final RelativeLayout itemLayout;
@NonNull
        private final ResizeTextView indexView;
@NonNull
        private final View overlayView;
@NonNull
        private final TextView arriveTimeView;
@NonNull
        public final ResizeTextView expectTimeView;
@NonNull
        public final LinearLayout iconLayout;
@NonNull
        private final RelativeLayout hiddenLayout;
@NonNull
        private final TextView labelView;
@NonNull
        public final RelativeLayout siteCircle;
@NonNull
        public final LinearLayout siteNameLayout;
@NonNull
        public final TextView siteNameView;
@NonNull
        public final View topLine;
// variables
    @Nullable
        private boolean hidden;
/**
 * The site may stay null. The name and expected-time views then receive null, and the arrival text
 * becomes the fixed prefix followed by the word null.
 */
@Nullable
        private BusLineSiteVO site;
/**
 * index, first and last default to 0 and false until their setters run, and executeBindings() reads
 * them on every pass.
 */
@Nullable
        private int index;
@Nullable
        private boolean first;
@Nullable
        private boolean last;

    public BusSiteItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are sixteen slots: 0 is the item root, 1 through 10 are tagged views whose tags
        // are cleared, and 11 through 15 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.bottomLine = (View) bindings[15];
        this.markerView = (View) bindings[8];
        this.markerView.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.indexView = (ResizeTextView) bindings[2];
        this.indexView.setTag(null);
        this.overlayView = (View) bindings[3];
        this.overlayView.setTag(null);
        this.arriveTimeView = (TextView) bindings[6];
        this.arriveTimeView.setTag(null);
        this.expectTimeView = (ResizeTextView) bindings[1];
        this.expectTimeView.setTag(null);
        this.iconLayout = (LinearLayout) bindings[13];
        this.hiddenLayout = (RelativeLayout) bindings[7];
        this.hiddenLayout.setTag(null);
        this.labelView = (TextView) bindings[9];
        this.labelView.setTag(null);
        this.markerIcon = (ImageView) bindings[10];
        this.markerIcon.setTag(null);
        this.siteCircle = (RelativeLayout) bindings[12];
        this.siteNameLayout = (LinearLayout) bindings[11];
        this.siteNameView = (TextView) bindings[4];
        this.siteNameView.setTag(null);
        this.expandIcon = (ImageView) bindings[5];
        this.expandIcon.setTag(null);
        this.topLine = (View) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    public void setSite(@Nullable BusLineSiteVO Site) {
        this.site = Site;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 reaches the three site texts and, through mask 0x2c, the arrival-time
        // visibility.
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Bit 0x2 reaches only the overlay and hidden-layout writes, which receive the negation of
     * this value.
     */
    public void setHidden(boolean Hidden) {
        this.hidden = Hidden;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * With no observed fields, edits made inside the current site object reach the views only
     * after setSite or invalidateAll sets a bit again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flushFlag = 0;
        synchronized (this) {
            flushFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        final int index = this.index;
        String siteExpectTime = null;
        final boolean hidden = this.hidden;
        final BusLineSiteVO site = this.site;
        String siteArriveTime = null;
        final boolean first = this.first;
        final boolean last = this.last;
        String arriveTimeText = null;
        // Concatenation turns the index into text, so 3 becomes "3", and the default 0 becomes
        // "0"; with the 0x21 mask clear, the value stays null and is not applied.
        final String intindex = ((flushFlag & 0x21L) != 0) ? ("" + index) : null;
        boolean notHidden;
        // notHidden is computed only under 0x22, the same mask that guards its two view writes.
        if ((flushFlag & 0x22L) != 0) {
            notHidden = !hidden;
        } else {
            notHidden = false;
        }
        String siteSiteName;
        if ((flushFlag & 0x24L) != 0) {
            if (site != null) {
                siteExpectTime = site.getExpect_time();
                siteArriveTime = site.getArrive_time();
                siteSiteName = site.getSite_name();
            } else {
                siteSiteName = null;
            }
            arriveTimeText = "\u5230\u7ad9 " + siteArriveTime;
        } else {
            siteSiteName = null;
        }

        // When site or first changed, bit 0x80 in the local copy records that first is true, and
        // bit 0x40 that it is false; only 0x80 later enables the arrival-time check.
        if ((flushFlag & 0x2cL) != 0 && (flushFlag & 0x2cL) != 0) {
            if (first) {
                flushFlag |= 0x80L;
            } else {
                flushFlag |= 0x40L;
            }
        }
        // Likewise, when first or last changed, bit 0x200 records that last is true and 0x100 that
        // it is false; only 0x200 lets notFirst be computed.
        if ((flushFlag & 0x38L) != 0 && (flushFlag & 0x38L) != 0) {
            if (last) {
                flushFlag |= 0x200L;
            } else {
                flushFlag |= 0x100L;
            }
        }
        boolean notFirst;
        // Because notFirst is taken only when 0x200 is set, it is false for every row that is not
        // last.
        if ((flushFlag & 0x200L) != 0) {
            if ((flushFlag & 0x2cL) != 0) {
                if (first) {
                    flushFlag |= 0x80L;
                } else {
                    flushFlag |= 0x40L;
                }
            }
            notFirst = !first;
        } else {
            notFirst = false;
        }
        // shown only for the last site when it is not also the first
        final boolean expandIconVisible = ((flushFlag & 0x38L) != 0) ? ((!last) ? false : notFirst) : false;
        // This holds the isNotEmpty result only when bit 0x80 marks a first row. The block below
        // then forces false for a non-first row and for any pass outside the 0x2c mask, so only a
        // first row can pass true.
        boolean arriveTimeVisible = ((flushFlag & 0x80L) != 0)
                ? StringUtils.isNotEmpty(site != null ? site.getArrive_time() : siteArriveTime)
                : false;
        if ((flushFlag & 0x2cL) != 0) {
            if (!first) {
                arriveTimeVisible = false;
            }
        } else {
            arriveTimeVisible = false;
        }

        // The marker view, marker icon and label follow first directly, and are refreshed when
        // first changes or on a full invalidation.
        if ((flushFlag & 0x28L) != 0) {
            ViewBindings.setVisibleByValue(this.markerView, Boolean.valueOf(first));
            ViewBindings.setVisibleByValue(this.markerIcon, Boolean.valueOf(first));
            ViewBindings.setVisibleByValue(this.labelView, Boolean.valueOf(first));
        }
        // All three texts are rewritten together whenever bit 0x4 or 0x20 is present.
        if ((flushFlag & 0x24L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.expectTimeView, siteExpectTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.arriveTimeView, arriveTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.siteNameView, siteSiteName);
        }
        // Mask 0x38 covers both first and last as well as invalidation, since expandIconVisible
        // depends on both.
        if ((flushFlag & 0x38L) != 0) {
            ViewBindings.setVisibleByValue(this.expandIcon, Boolean.valueOf(expandIconVisible));
        }
        if ((flushFlag & 0x21L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.indexView, intindex);
        }
        if ((flushFlag & 0x22L) != 0) {
            // The mode string is handed to ViewBindings unchanged along with notHidden; both views
            // always get the same value.
            ViewBindings.setVisibilityWithMode(this.overlayView, Boolean.valueOf(notHidden), "inVisible");
            ViewBindings.setVisibilityWithMode(this.hiddenLayout, Boolean.valueOf(notHidden), "inVisible");
        }
        // Arrival visibility is rewritten on site, first or full changes, the same inputs that
        // feed arriveTimeVisible.
        if ((flushFlag & 0x2cL) != 0) {
            ViewBindings.setVisibleByValue(this.arriveTimeView, Boolean.valueOf(arriveTimeVisible));
        }
    }
    public void setIndex(int Index) {
        this.index = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setFirst(boolean First) {
        this.first = First;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setLast(boolean Last) {
        this.last = Last;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 is bit 0x20, which lies inside every mask used above, so a full invalidation
            // rewrites every bound view.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 57, 30, 50, 29 and 26 map to site, hidden, index, first and last. The boolean and
        // int casts unbox their values, so a null for those throws NullPointerException, and a
        // different boxed type throws ClassCastException.
        if (57 == variableId) {
            setSite((BusLineSiteVO) variable);
        } else if (30 == variableId) {
            setHidden((boolean) variable);
        } else if (50 == variableId) {
            setIndex((int) variable);
        } else if (29 == variableId) {
            setFirst((boolean) variable);
        } else if (26 == variableId) {
            setLast((boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Fills a bus order card from a BusOrderVO and two flags, disabled and highlighted, and decides
 * its texts, colors and visibilities on each rebind. executeBindings takes a snapshot of the dirty
 * mask, clears it and tests it against three masks: 0x9 gates the order texts, 0xa the colors
 * chosen by disabled and 0xe the visibility of the price chosen by highlighted. Bit 0x8, which
 * markDirty and invalidateAll write, belongs to all three masks, so a full invalidation refreshes
 * every bound view. During the pass, extra bits are ORed into the local copy of the mask to carry
 * a branch result from one step to a later one.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.bus.BusOrderVO;
import cn.telvobex.support.component.ViewBindings;

public class BusOrderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the three views with no bound value are looked up by id. Slots 0 to 14 are filled
        // without an id lookup, and the constructor clears their tags.
        sViewsWithIds.put(R.id.start_site_circle, 15);
        sViewsWithIds.put(R.id.site_line_bg, 16);
        sViewsWithIds.put(R.id.site_info_layout, 17);
    }

    // views
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView startSiteCircle;
    @NonNull
    public final TextView busName;
    @NonNull
    public final View siteLineBg;
    @NonNull
    public final TextView inactiveLabel;
    @NonNull
    public final LinearLayout siteInfoLayout;
    @NonNull
    private final TextView carNo;
    @NonNull
    private final TextView surplusTickets;

    @NonNull
    private final TextView remainLabel;
    @NonNull
    public final CardView card;
    @NonNull
    private final TextView startSite;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView endSiteText;
    @NonNull
    private final TextView boardTime;
    @NonNull
    private final TextView availableTickets;
    @NonNull
    private final TextView arrivalTime;
    @NonNull
    private final LinearLayout stateLayout;
    @Nullable
    private BusOrderVO order;
    /**
     * Defaults to false. When true, executeBindings picks the gray colors and hides inactiveLabel,
     * and it also hides priceText unless highlighted is set.
     */
    @Nullable
    private boolean disabled;
    /**
     * Defaults to false. When true, priceText is shown whatever disabled is.
     */
    @Nullable
    private boolean highlighted;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String busOrderStartSite = null;
        boolean hasAvailableTickets = false;
        String busOrderSurplusTickets = null;
        String surplusTicketsText = null;
        // The fields are copied to locals so every step of this pass works from one set of values.
        BusOrderVO order = this.order;
        boolean disabled = this.disabled;
        boolean highlighted = this.highlighted;
        String arrivalTimeText = null;
        String busOrderEndSite = null;
        String boardTimeText = null;
        String busOrderEndDate = null;
        String availableTicketsText = null;
        String busOrderAvailableTickets = null;
        String busOrderStartDate = null;
        String busOrderBcName = null;
        String busOrderCarNo = null;

        if ((dirtyFlags & 0x9L) != 0) {

            // With a null order every getter result stays null. Java concatenation then renders
            // null as the word null, so the composed texts begin with null, and the plain texts
            // are set to null.
            if (order != null) {
                busOrderStartSite = order.getStart_site();
                busOrderSurplusTickets = order.getSurplus_tickets();
                busOrderEndSite = order.getEnd_site();
                busOrderEndDate = order.getEnd_date();
                busOrderAvailableTickets = order.getAvailable_tickets();
                busOrderStartDate = order.getStart_date();
                busOrderBcName = order.getBc_name();
                busOrderCarNo = order.getCar_no();
            }

            surplusTicketsText = busOrderSurplusTickets + "张";
            arrivalTimeText = "抵达时间 " + busOrderEndDate;
            // Comparing from the constant keeps a null count from throwing. For example, an
            // available count of 0 gives hasAvailableTickets false, while 5 or null gives true.
            boolean noAvailableTickets = "0".equals(busOrderAvailableTickets);
            availableTicketsText = busOrderAvailableTickets + "张";
            boardTimeText = "上车时间 " + busOrderStartDate;
            hasAvailableTickets = !noAvailableTickets;
        }

        int statusTextColor;
        int stateLayoutColor;
        boolean inactiveLabelVisible;
        int remainLabelColor;
        // 0xa is 0x2 plus 0x8, and the ORed bits record which disabled branch was taken.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (disabled) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
            // disabled picks the gray color resources and the enabled state picks the yellow ones,
            // the same way for statusText, stateLayout and remainLabel.
            statusTextColor = disabled ? getColorFromResource(statusText, R.color.bus_text_gray) : getColorFromResource(statusText, R.color.bus_text_yellow);
            stateLayoutColor = disabled ? getColorFromResource(stateLayout, R.color.bus_gray) : getColorFromResource(stateLayout, R.color.bus_yellow);
            inactiveLabelVisible = !disabled;
            remainLabelColor = disabled ? getColorFromResource(remainLabel, R.color.bus_text_gray) : getColorFromResource(remainLabel, R.color.bus_text_yellow);
        } else {
            remainLabelColor = 0;
            inactiveLabelVisible = false;
            stateLayoutColor = 0;
            statusTextColor = 0;
        }

        // Records the highlighted branch: 0x80 when highlighted, 0x40 otherwise.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xeL) != 0) {
                if (highlighted) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // The not-highlighted branch needs inactiveLabelVisible for the price, so it is recomputed
        // here. This also covers a pass where 0x4 is set but 0xa is not, since the earlier block
        // left the value false in that case.
        if ((dirtyFlags & 0x40L) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (disabled) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
            inactiveLabelVisible = !disabled;
        }

        // Worked example: highlighted false with disabled true sets 0x40 and makes
        // inactiveLabelVisible false, so the price is hidden. highlighted true shows it whatever
        // disabled is.
        boolean priceTextVisible = (dirtyFlags & 0xeL) != 0 ? (highlighted ? true : inactiveLabelVisible) : false;
        if ((dirtyFlags & 0xeL) != 0) {
            // Passes the same mode string that inactiveLabel uses below.
            ViewBindings.setVisibilityWithMode(this.priceText, Boolean.valueOf(priceTextVisible), "inVisible");
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.busName, busOrderBcName);
            TextViewBindingAdapter.setText(this.endSiteText, busOrderEndSite);
            TextViewBindingAdapter.setText(this.arrivalTime, arrivalTimeText);
            TextViewBindingAdapter.setText(this.availableTickets, availableTicketsText);
            TextViewBindingAdapter.setText(this.surplusTickets, surplusTicketsText);
            TextViewBindingAdapter.setText(this.carNo, busOrderCarNo);
            TextViewBindingAdapter.setText(this.startSite, busOrderStartSite);
            TextViewBindingAdapter.setText(this.boardTime, boardTimeText);
            // Receives true whenever the available count is anything but the string 0, including
            // null.
            ViewBindings.setVisibleByValue((View) this.arrowIcon, (Object) Boolean.valueOf(hasAvailableTickets));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The chosen color int is wrapped into a drawable because setBackground takes a
            // Drawable.
            ViewBindingAdapter.setBackground(this.stateLayout, Converters.convertColorToDrawable(stateLayoutColor));
            this.statusText.setTextColor(statusTextColor);
            this.remainLabel.setTextColor(remainLabelColor);
            ViewBindings.setVisibilityWithMode(this.inactiveLabel, Boolean.valueOf(inactiveLabelVisible), "inVisible");
        }
    }

    /**
     * Starts with every bit set. The constructor's markDirty replaces it with 0x8, which still
     * falls inside every mask tested in executeBindings.
     */
    private long dirtyFlags = -1;

    public BusOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 slots cover indices 0 to 17, the highest being site_info_layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.arrowIcon = (ImageView) bindings[14];
        this.priceText = (TextView) bindings[13];
        this.priceText.setTag(null);
        this.startSiteCircle = (ImageView) bindings[15];
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.busName = (TextView) bindings[6];
        this.busName.setTag(null);
        this.stateLayout = (LinearLayout) bindings[1];
        this.stateLayout.setTag(null);
        this.siteLineBg = (View) bindings[16];
        this.inactiveLabel = (TextView) bindings[12];
        this.inactiveLabel.setTag(null);
        this.endSiteText = (TextView) bindings[10];
        this.endSiteText.setTag(null);
        this.arrivalTime = (TextView) bindings[11];
        this.arrivalTime.setTag(null);
        this.siteInfoLayout = (LinearLayout) bindings[17];
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.availableTickets = (TextView) bindings[3];
        this.availableTickets.setTag(null);
        this.remainLabel = (TextView) bindings[4];
        this.remainLabel.setTag(null);
        this.surplusTickets = (TextView) bindings[5];
        this.surplusTickets.setTag(null);
        this.carNo = (TextView) bindings[7];
        this.carNo.setTag(null);
        this.startSite = (TextView) bindings[8];
        this.startSite.setTag(null);
        this.boardTime = (TextView) bindings[9];
        this.boardTime.setTag(null);
        this.arrowIcon.setTag(null);
        setRootTag(root);
        markDirty();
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

    public void markDirty() {
        synchronized (this) {
            // Overwrites the mask with 0x8. Since 0x8 lies in 0x9, 0xa and 0xe, the next pass
            // refreshes texts, colors and visibilities together.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change notifications never mark anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be assigned through this generic entry
        // point.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}

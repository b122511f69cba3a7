/*
 * Binds a bus ticket card to a BusTicketVO: it composes the departure and arrival texts and
 * decides whether the status and location labels show. setTicket stores the ticket, sets dirty bit
 * 0x1 and requests a rebind, while markDirty and invalidateAll set 0x8 instead. executeBindings
 * does its work only when the snapshot intersects 0x9, meaning either of those bits is set. Within
 * the pass it uses bits 0x10 and 0x20 in its local mask to carry whether the status equals the
 * string 0 into the location decision.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.bus.BusTicketVO;
import cn.telvobex.support.component.ViewBindings;
import cn.telvobex.support.view.textview.ResizeTextView;

public class BusTicketBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids here cover the views with no bound value. Slots 0 to 8 hold the card and the
        // bound views, and the constructor clears their tags.
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.tip, 10);
        sViewsWithIds.put(R.id.textView9, 11);
        sViewsWithIds.put(R.id.imageView3, 12);
        sViewsWithIds.put(R.id.textView10, 13);
    }

    // views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView locationLabel;
    @NonNull
    public final TextView priceText;
    @NonNull
    private final CardView card;
    @NonNull
    public final TextView carNo;
    @NonNull
    public final ResizeTextView endSite;
    @NonNull
    public final ResizeTextView startSite;
    @NonNull
    public final TextView startDate;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView departureText;
    @NonNull
    public final TextView siteLabel;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final TextView tipText;
    /**
     * Source of every bound text. A null ticket leaves the plain texts null and makes the composed
     * texts begin with the word null.
     */
    @Nullable
    private BusTicketVO ticket;
    /**
     * Written only by setExpanded, which sets no dirty bit, so changing it does not schedule a
     * rebind.
     */
    @Nullable
    private boolean expanded;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String ticketStartSite = null;
        String ticketOrderDate = null;
        String ticketStatus = null;
        // Copied once so the whole pass reads the same ticket.
        BusTicketVO ticket = this.ticket;
        String ticketEndSite = null;
        String ticketEndDate = null;
        String ticketCarStartTime = null;
        String ticketStartDate = null;
        String ticketCarNo = null;
        boolean stringZeroTicketStatus = false;
        String endDateArrival = null;
        String departureTime = null;

        if ((dirtyFlags & 0x9L) != 0) {

            if (ticket != null) {
                ticketStartSite = ticket.getStart_site();
                ticketOrderDate = ticket.getOrder_date();
                ticketStatus = ticket.getStatus();
                ticketEndSite = ticket.getEnd_site();
                ticketEndDate = ticket.getEnd_date();
                ticketCarStartTime = ticket.getCar_start_time();
                ticketStartDate = ticket.getStart_date();
                ticketCarNo = ticket.getCar_no();
            }

            String orderDateAndBlank = ticketOrderDate + " ";
            // Comparing from the constant keeps a null status from throwing, and null counts as
            // not 0.
            stringZeroTicketStatus = "0".equals(ticketStatus);
            endDateArrival = ticketEndDate + "到站";
            // The bit chosen here, 0x20 for status 0 and 0x10 otherwise, decides below whether
            // show_location is consulted.
            if ((dirtyFlags & 0x9L) != 0) {
                if (stringZeroTicketStatus) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: order date D and start time T build D, a space, T, a space, and then the
            // trailing literal.
            String orderDateStartTime = orderDateAndBlank + ticketCarStartTime;
            String orderDateStartTimeAndBlank = orderDateStartTime + " ";
            departureTime = orderDateStartTimeAndBlank + "发车";
        }

        // The location label shows when the status is "0" or show_location is "1"
        boolean locationVisible = (dirtyFlags & 0x10L) != 0
                ? "1".equals(ticket != null ? ticket.getShow_location() : null)
                : false;
        // Trace: status 2 with show_location 1 sets 0x10 and gives true. Status 0 sets 0x20, skips
        // the lookup and is forced true here. A pass outside 0x9 resets the value to false, but
        // nothing is applied in that pass.
        if ((dirtyFlags & 0x9L) != 0) {
            if (stringZeroTicketStatus) {
                locationVisible = true;
            }
        } else {
            locationVisible = false;
        }
        // All eight views are refreshed together, and only when a ticket change or a full
        // invalidation is pending.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindings.setVisibleByValue(this.locationLabel, Boolean.valueOf(locationVisible));
            TextViewBindingAdapter.setText(this.carNo, ticketCarNo);
            TextViewBindingAdapter.setText(this.endSite, ticketEndSite);
            TextViewBindingAdapter.setText(this.startSite, ticketStartSite);
            TextViewBindingAdapter.setText(this.startDate, ticketStartDate);
            TextViewBindingAdapter.setText(this.endTimeText, endDateArrival);
            TextViewBindingAdapter.setText(this.departureText, departureTime);
            ViewBindings.setVisibleByValue(this.statusLabel, Boolean.valueOf(stringZeroTicketStatus));
        }
    }

    /**
     * Begins with every bit set, and the constructor's markDirty narrows it to 0x8.
     */
    private long dirtyFlags = -1;

    public BusTicketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots cover indices 0 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.locationLabel = (TextView) bindings[7];
        this.locationLabel.setTag(null);
        this.carNo = (TextView) bindings[1];
        this.carNo.setTag(null);
        this.container = (ConstraintLayout) bindings[9];
        this.endSite = (ResizeTextView) bindings[5];
        this.endSite.setTag(null);
        this.iconView = (ImageView) bindings[12];
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.startSite = (ResizeTextView) bindings[4];
        this.startSite.setTag(null);
        this.priceText = (TextView) bindings[13];
        this.startDate = (TextView) bindings[3];
        this.startDate.setTag(null);
        this.endTimeText = (TextView) bindings[6];
        this.endTimeText.setTag(null);
        this.departureText = (TextView) bindings[2];
        this.departureText.setTag(null);
        this.siteLabel = (TextView) bindings[11];
        this.statusLabel = (TextView) bindings[8];
        this.statusLabel.setTag(null);
        this.tipText = (TextView) bindings[10];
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setTicket(@Nullable cn.telvobex.feparks.model.vo.bus.BusTicketVO Ticket) {
        this.ticket = Ticket;
        synchronized (this) {
            // ORs in 0x1 so bits already pending, such as 0x8, survive. The ticket is picked up by
            // the next executeBindings.
            dirtyFlags |= 0x1L;
        }
        // 57 is the same id that setVariable matches, so both entry points send the same change
        // notification.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Example: id 57 with a BusTicketVO goes through setTicket and returns true, and any other
        // id returns false. A value of another type for id 57 fails the cast with a
        // ClassCastException.
        if (57 == variableId) {
            setTicket((cn.telvobex.feparks.model.vo.bus.BusTicketVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x8, which lies in the 0x9 mask, so every bound view is
            // refreshed on the next pass.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}

/*
 * Binds one ticket row. It takes a TicketVO, copies its sites and dates into five text views, and
 * picks a status image and its visibility from the ticket's status and change fields. setTicket
 * stores the ticket, marks bit 0x1 dirty and requests a rebind, while invalidateAll marks 0x4.
 * executeBindings runs the ticket logic whenever either bit is set. Bits 0x8 to 0x400 are local
 * working flags that record which branch a value took during a single pass; they are never written
 * back to mDirtyFlags.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.bus.TicketVO;
import cn.telvobex.support.component.ViewBindings;

public class TicketItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    private final TextView startSiteText;
    @NonNull
    private final TextView startDateText;
    @NonNull
    private final TextView orderDateText;
    @NonNull
    private final TextView endSiteText;
    @NonNull
    private final TextView endDateText;
    @NonNull
    private final ImageView statusImage;
    @Nullable
    private TicketVO ticket;
    private long mDirtyFlags = -1L;

    static {
        // Only the check box is found by id. mapBindings places the six other bound views at slots
        // 1 to 6 from their layout tags, which the constructor then clears with setTag(null).
        sViewsWithIds.put(R.id.checkbox, 7);
    }

    public TicketItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startSiteText = (TextView) bindings[1];
        this.startSiteText.setTag(null);
        this.startDateText = (TextView) bindings[2];
        this.startDateText.setTag(null);
        this.orderDateText = (TextView) bindings[3];
        this.orderDateText.setTag(null);
        this.endSiteText = (TextView) bindings[4];
        this.endSiteText.setTag(null);
        this.endDateText = (TextView) bindings[5];
        this.endDateText.setTag(null);
        this.statusImage = (ImageView) bindings[6];
        this.statusImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts null. executeBindings then treats every field as null: the texts are emptied, the
     * used image is chosen and the visibility flag is false. Property id 57 is the same id that
     * setVariable accepts.
     */
    public void setTicket(@Nullable TicketVO Ticket) {
        this.ticket = Ticket;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding for property 57 are notified before the rebind is
        // scheduled.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ticketStart_site = null;
        boolean ticketIs_change = false;
        String ticketOrder_date = null;
        TicketVO ticket = this.ticket;
        String ticketStatus = null;
        boolean stateIsUnuse = false;
        String ticketEnd_site = null;
        String ticketIs_change2 = null;
        String ticketStart_date = null;
        String ticketEnd_date = null;
        // 0x5 combines the ticket bit 0x1 and the full-invalidate bit 0x4, so a change to either
        // reloads every value from the ticket.
        if ((dirtyFlags & 0x5L) != 0) {
            if (ticket != null) {
                ticketStart_site = ticket.getStart_site();
                ticketOrder_date = ticket.getOrder_date();
                ticketStatus = ticket.getStatus();
                ticketEnd_site = ticket.getEnd_site();
                ticketEnd_date = ticket.getEnd_date();
                ticketStart_date = ticket.getStart_date();
                ticketIs_change2 = ticket.getIs_change();
            }
            // Both checks call equals on the literal "1", so a null ticket or a null field gives
            // false without needing a null check.
            stateIsUnuse = "1".equals(ticketStatus);
            ticketIs_change = "1".equals(ticketIs_change2);
            if ((dirtyFlags & 0x5L) != 0) {
                if (stateIsUnuse) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (ticketIs_change) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        Drawable statusDrawable = null;
        boolean stateIsUnuse2 = false;
        // 0x88 means either the status was not "1" or the ticket is not changed, and 0x8 alone
        // means not changed. For status "2" with is_change "0", bits 0x80 and 0x8 are set, so
        // stateIsUnuse2 becomes true and the expire image is chosen. For status "1" with is_change
        // "0", bits 0x100 and 0x8 are set and the used image is chosen. A changed ticket with
        // status "1" sets 0x100 and 0x10, which skips this block entirely.
        if ((dirtyFlags & 0x88L) != 0) {
            stateIsUnuse2 = "2".equals(ticketStatus);
            if ((dirtyFlags & 0x8L) != 0) {
                if (stateIsUnuse2) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x8L) != 0) {
                if (stateIsUnuse2) {
                    statusDrawable = getDrawableFromResource(statusImage, R.drawable.rush_buy_expire);
                } else {
                    statusDrawable = getDrawableFromResource(statusImage, R.drawable.rush_buy_used);
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // a changed ticket shows the change marker instead of the status marker
            if (ticketIs_change) {
                statusDrawable = getDrawableFromResource(statusImage, R.drawable.bus_ticket_change);
            }
            // After this step stateIsUnuse2 is true when the status is "1" or "2", whether or not
            // the ticket is changed. For any other status it stays false.
            if (stateIsUnuse) {
                stateIsUnuse2 = true;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (stateIsUnuse2) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            stateIsUnuse2 = false;
            statusDrawable = null;
        }
        boolean visibilityStatusBoolean = false;
        if ((dirtyFlags & 0x5L) != 0) {
            // The status image is shown for status "1" or "2", or for any changed ticket. For
            // example, status "3" with is_change "0" gives false, while status "3" with is_change
            // "1" gives true with the change image.
            visibilityStatusBoolean = stateIsUnuse2 || ticketIs_change;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.startSiteText, ticketStart_site);
            TextViewBindingAdapter.setText(this.startDateText, ticketStart_date);
            TextViewBindingAdapter.setText(this.orderDateText, ticketOrder_date);
            TextViewBindingAdapter.setText(this.endSiteText, ticketEnd_site);
            TextViewBindingAdapter.setText(this.endDateText, ticketEnd_date);
            // Within a 0x5 pass statusDrawable is never null: an unchanged ticket gets the used or
            // expire image, and a changed one gets the change image.
            ImageViewBindingAdapter.setImageDrawable(this.statusImage, statusDrawable);
            ViewBindings.setVisibleByValue((View) this.statusImage, (Object) Boolean.valueOf(visibilityStatusBoolean));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller learns the variable is unknown. A value that
        // is not a TicketVO fails the cast with ClassCastException.
        if (57 == variableId) {
            setTicket((TicketVO) variable);
        } else {
            return false;
        }
        return true;
    }
}

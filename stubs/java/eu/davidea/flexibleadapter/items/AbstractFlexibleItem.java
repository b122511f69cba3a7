// Stand-in for FlexibleAdapter's AbstractFlexibleItem (the served 5.x is AndroidX-only).
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

public abstract class AbstractFlexibleItem<VH extends RecyclerView.ViewHolder> implements IFlexible<VH> {
    /** Dragging rows is not offered by this stand-in's adapter. */
    public void setDraggable(boolean draggable) {
    }

    /** Compares with another item of the list; subclasses may narrow it. */
    public boolean equals(IFlexible other) {
        return equals((Object) other);
    }
}

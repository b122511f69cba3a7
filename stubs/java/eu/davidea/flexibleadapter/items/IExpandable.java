// Stand-in for FlexibleAdapter's IExpandable (the served 5.x is AndroidX-only): an item whose sub
// items the FlexibleAdapter shows right below it while it is expanded.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public interface IExpandable<VH extends RecyclerView.ViewHolder, S extends IFlexible> extends IFlexible<VH> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<S> getSubItems();
}

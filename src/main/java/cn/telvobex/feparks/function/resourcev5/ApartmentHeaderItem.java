/*
 * A list row in a FlexibleAdapter for one room type: name, description and price, with an arrow
 * when it has rooms. The item keeps its own expanded flag and list of room sub-items. The adapter
 * reads these through IExpandable and sets the flag when it expands or collapses the row. On bind,
 * the arrow's direction follows the flag, and the arrow is hidden when there are no rooms.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.resourcev5.ApartmentVO;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Row for a room type: name, description and price, with its rooms (ApartmentSubItem) shown
 * below it while expanded. A tap on the row expands or collapses it.
 */
public class ApartmentHeaderItem extends ApartmentItem<ApartmentHeaderItem.ApartmentHeaderViewHolder>
        implements IExpandable<ApartmentHeaderItem.ApartmentHeaderViewHolder, ApartmentSubItem> {

    /**
     * Starts collapsed. Only setExpanded changes it, and the adapter calls that when it toggles
     * the row.
     */
    private boolean expanded = false;
    /**
     * Returned as is by getSubItems, so the rooms added with addSubItem are what the adapter shows
     * below this row.
     */
    private List<ApartmentSubItem> subItems = new ArrayList<>();

    public ApartmentHeaderItem(ApartmentVO apartment) {
        super(apartment);
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<ApartmentSubItem> getSubItems() {
        return subItems;
    }

    /**
     * Arrow visibility is read at bind time, so rooms should be added before the row is shown.
     */
    public void addSubItem(ApartmentSubItem subItem) {
        subItems.add(subItem);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.res_v5_apartment_header_item;
    }

    @Override
    public ApartmentHeaderViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ApartmentHeaderViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ApartmentHeaderViewHolder holder, int position, List payloads) {
        holder.titleView.setText(apartment.getName());
        holder.subtitleView.setText(apartment.getDescribe());
        holder.priceView.setText(apartment.getPrice());
        // Points up while expanded and down while collapsed.
        holder.arrowView.setImageResource(expanded ? R.drawable.arrow_up : R.drawable.arrow_down);
        // A room type without rooms has nothing to expand.
        holder.arrowView.setVisibility(subItems.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * An ExpandableViewHolder built with the adapter, so a tap on the row can expand or collapse
     * it. It looks up the four views once.
     */
    static class ApartmentHeaderViewHolder extends ExpandableViewHolder {
        TextView titleView;
        TextView subtitleView;
        TextView priceView;
        ImageView arrowView;

        ApartmentHeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (TextView) view.findViewById(R.id.title);
            subtitleView = (TextView) view.findViewById(R.id.subtitle);
            priceView = (TextView) view.findViewById(R.id.price);
            arrowView = (ImageView) view.findViewById(R.id.arrow);
        }
    }
}

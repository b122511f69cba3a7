/*
 * Represents one apartment as a draggable, filterable row in a FlexibleAdapter list. The adapter
 * calls createViewHolder, which delegates to createHolder to build an ApartmentSubItemViewHolder
 * that looks up five text views once. bindViewHolder then fills the title, subtitle, tip and price
 * from the apartment held by the ApartmentItem superclass, and wires the book view to post an
 * ApartmentHolder event on the default EventBus. filter lets the adapter search items by name, and
 * equals matches items by apartment id.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.holder.ApartmentHolder;
import cn.telvobex.feparks.model.vo.resourcev5.ApartmentVO;
import de.greenrobot.event.EventBus;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.helpers.AnimatorHelper;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class ApartmentSubItem extends ApartmentItem implements IFilterable<String> {
    public ApartmentSubItem(ApartmentVO apartmentVO) {
        super(apartmentVO);
        // Marks every instance as draggable for FlexibleAdapter's drag handling, so callers need
        // no extra setup.
        setDraggable(true);
    }

    public ApartmentSubItem.ApartmentSubItemViewHolder createHolder(View view, FlexibleAdapter adapter) {
        return new ApartmentSubItem.ApartmentSubItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The raw-typed override only casts the holder and forwards to the typed overload below.
        // The cast requires the holder to have come from createViewHolder.
        bindViewHolder(adapter, (ApartmentSubItemViewHolder) holder, position, payloads);
    }

    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ApartmentSubItemViewHolder holder, int position, List<Object> payloads) {
        if (adapter.hasFilter()) {
            Context context = holder.itemView.getContext();
            String searchText = adapter.getFilter(String.class);
        }
        holder.titleView.setText(apartment.getName());
        holder.subtitleView.setText(apartment.getDescribe());
        // The tip view shows the same describe text as the subtitle.
        holder.tipView.setText(apartment.getDescribe());
        holder.priceView.setText(apartment.getPrice());

        holder.bookView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new listener replaces the old one on every bind, so a recycled row always
                // posts the apartment of its current item, wrapped in an ApartmentHolder.
                EventBus.getDefault().post(new ApartmentHolder(apartment));
            }
        });
    }

    @Override
    public boolean equals(IFlexible inItem) {
        // The cast assumes the compared item is an ApartmentSubItem. Identity rests on the
        // apartment id alone, so two items with the same id are equal even when their other fields
        // differ. A null id on this item throws.
        ApartmentSubItem inf = (ApartmentSubItem) inItem;
        return apartment.getId().equals(inf.apartment.getId());
    }

    public boolean filter(String constraint) {
        // Only the name is lowercased and trimmed, so matching relies on the constraint already
        // being lowercase. For example, the name " Room A " becomes "room a", which contains
        // "room" but not "Room". A null name never matches.
        return apartment.getName() != null && apartment.getName().toLowerCase().trim().contains(constraint);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return createHolder(view, adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.res_v5_apartment_sub_item;
    }

    @Override
    public String toString() {
        return "SubItem[" + super.toString() + "]";
    }

    final static class ApartmentSubItemViewHolder extends FlexibleViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public TextView tipView;
        public TextView priceView;
        public TextView bookView;

        public ApartmentSubItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (TextView) view.findViewById(R.id.title);
            subtitleView = (TextView) view.findViewById(R.id.subtitle);
            tipView = (TextView) view.findViewById(R.id.tip);
            priceView = (TextView) view.findViewById(R.id.price);
            bookView = (TextView) view.findViewById(R.id.sub_book);

            if (adapter.isHandleDragEnabled()) {

            }
        }

        @Override
        public float getActivationElevation() {
            // Elevation used while the row is activated, for example during a drag.
            return 4.0F;
        }

        @Override
        public void scrollAnimators(@NonNull List<Animator> list, int position, boolean isSelected) {
            // The scroll animation scales the item view up from a scale of 0.
            AnimatorHelper.scaleAnimator(list, itemView, 0f);
        }
    }
}

/*
 * Binds hotel items into data-bound rows of a load-more list and passes a tapped row's hotel to an
 * optional listener. Each bind creates a new click listener that holds the row position; no view
 * tag is used.
 */
package cn.telvobex.feparks.function.resource.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.HotelItemBinding;
import cn.telvobex.feparks.model.vo.HotelVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * 酒店列表的适配器
 */
public class HotelAdapter extends LoadMoreAdapter<HotelVO> {

    private Context context;

    private HotelItemListener itemListener;

    public HotelAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        HotelItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.res_hotel_list_item, parent, false);
        HotelAdapter.HotelViewHolder viewHolder = new HotelViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HotelAdapter.HotelViewHolder viewHolder = (HotelAdapter.HotelViewHolder) holder;

        // The listener keeps the position from bind time and reads getData() only when tapped, so
        // it returns whatever item sits at that index when the tap happens.
        viewHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored.
                if (itemListener != null) {
                    itemListener.onItemClick(getData().get(position));
                }
            }
        });
        viewHolder.binding.setHotel(getData().get(position));
        // Applies the bound hotel at once, so the row is measured with its data.
        viewHolder.binding.executePendingBindings();
    }

    public void setItemListener(HotelItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public static class HotelViewHolder extends RecyclerView.ViewHolder {
        public HotelItemBinding binding;

        public HotelViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface HotelItemListener {
        void onItemClick(HotelVO hotelVO);
    }
}

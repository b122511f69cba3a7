/*
 * Binds park venues into rows. Each row holds a horizontal RecyclerView of time slots driven by
 * its own ResOrderAdapter. Taps reach the one ResItemListener by two routes. A tap on the row
 * container goes through the shared tag-based click listener. A tap on a slot goes through this
 * adapter's ResOrderClickListener callback, which passes on the venue and slot index. Each bind
 * also scrolls the slot list to the position stored in the venue, unless that position is -1.
 */
package cn.telvobex.feparks.function.resource.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResItemBinding;
import cn.telvobex.feparks.model.vo.ResVO;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.view.SpaceItemDecoration;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class ResAdapter extends LoadMoreAdapter<ResVO>
        implements ResOrderAdapter.ResOrderClickListener {

    private Context context;
    private ResItemListener listener;

    /**
     * One instance serves every row. It reads the venue from the container tag set during binding.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick((ResVO) view.getTag());
            }
        }
    };

    private AdapterView.OnItemClickListener itemPositionListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (listener != null) {
                listener.onItemPositionClick((ResVO) parent.getTag(), position);
            }
        }
    };

    public ResAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ResItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.res_list_item, parent, false);
        ResViewHolder viewHolder = new ResViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        // The layout manager and the 10 dp spacing decoration are set once per holder here. Adding
        // the decoration while binding would stack another gap each time the holder is reused.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        viewHolder.binding.orderList.setLayoutManager(layoutManager);
        viewHolder.binding.orderList.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dpToPxRounded(10)));
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ResViewHolder viewHolder = (ResViewHolder) holder;
        ResVO venueRes = getData().get(position);
        viewHolder.binding.container.setTag(venueRes);
        viewHolder.binding.container.setOnClickListener(clickListener);

        // A new slot adapter is built on every bind for this venue's slots. Its 16 dp left and
        // right margins are subtracted in ResOrderAdapter when it sizes full-width and half-width
        // slots.
        ResOrderAdapter orderAdapter = new ResOrderAdapter(context, venueRes, venueRes.getOfficetime(), 16, 16);
        orderAdapter.setListener(this);
        viewHolder.binding.orderList.setAdapter(orderAdapter);

        // -1 skips scrolling. Any other value scrolls the slot list so that index is visible; for
        // example, 4 brings the fifth slot into view.
        if (venueRes.getScrollPosition() != -1) {
            viewHolder.binding.orderList.scrollToPosition(venueRes.getScrollPosition());
        }

        viewHolder.binding.setRes(getData().get(position));
        viewHolder.binding.executePendingBindings();
    }

    public void setListener(ResItemListener l) {
        this.listener = l;
    }

    /**
     * Receives slot taps from each row's ResOrderAdapter and passes the venue and slot index on to
     * the listener. Nothing happens while no listener is set.
     */
    @Override
    public void onClick(ResVO resVO, int position) {
        if (listener != null) {
            listener.onItemPositionClick(resVO, position);
        }
    }

    public static class ResViewHolder extends RecyclerView.ViewHolder {

        public ResItemBinding binding;

        public ResViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onItemClick is a tap on the whole row. onItemPositionClick is a tap on one slot, with its
     * index.
     */
    public interface ResItemListener {
        void onItemClick(ResVO venueRes);

        void onItemPositionClick(ResVO resVO, int position);
    }
}

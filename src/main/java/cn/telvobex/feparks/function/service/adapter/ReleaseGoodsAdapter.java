/*
 * Lists ReleaseGoodsVO items with data binding and opens ReleaseDetailActivity for the tapped
 * item. Each bind installs a new click listener on the row's container, then binds the goods and
 * flushes the binding straight away.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ReleaseGoodsItemBinding;
import cn.telvobex.feparks.function.service.ReleaseDetailActivity;
import cn.telvobex.feparks.model.vo.ReleaseGoodsVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class ReleaseGoodsAdapter extends LoadMoreAdapter<ReleaseGoodsVO> {

    /**
     * Held so row clicks can start the detail activity.
     */
    private Context context;

    public ReleaseGoodsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ReleaseGoodsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.service_release_goods_list_item, parent, false);
        ReleaseGoodsViewHolder holder = new ReleaseGoodsViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReleaseGoodsViewHolder viewHolder = (ReleaseGoodsViewHolder) holder;

        // The listener captures the position and looks the item up again when clicked, so the
        // detail screen gets the entry at that index at that moment.
        viewHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(ReleaseDetailActivity.newIntent(context, getData().get(position)));
            }
        });

        viewHolder.binding.setGoods(getData().get(position));
        // Forces the bound values onto the views now, so a reused row shows the new goods before
        // it is drawn.
        viewHolder.binding.executePendingBindings();
    }

    public static class ReleaseGoodsViewHolder extends RecyclerView.ViewHolder {

        public ReleaseGoodsItemBinding binding;

        public ReleaseGoodsViewHolder(View itemView) {
            super(itemView);
        }
    }
}

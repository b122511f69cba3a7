/*
 * Binds OneYuanGoodsVO items into a single data-bound row layout that includes a progress bar,
 * working with LoadMoreAdapter's paging. Each bind sets the goods on the binding and derives the
 * bar's level from the item's bfb text. It also wires the row container to the optional
 * GoodsProgressClickListener registered through setListener.
 */
package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanGoodsDetailBinding3;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class OneYuanGoodsProgressAdapter extends LoadMoreAdapter<OneYuanGoodsVO> {

    private Context context;
    private GoodsProgressClickListener listener;

    public OneYuanGoodsProgressAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The binding is kept on the holder so onBindItemViewHolder can reach container and
        // progressBar without looking up views.
        OneYuanGoodsDetailBinding3 goodsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.rushbuy_one_yuan_goods_list_item_3, parent, false);
        GoodsProgressViewHolder viewHolder = new GoodsProgressViewHolder(goodsBinding.getRoot());
        viewHolder.binding = goodsBinding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GoodsProgressViewHolder viewHolder = (GoodsProgressViewHolder) holder;
        // The null check makes a click a no-op until setListener is called. The item is fetched by
        // the bind-time position when the click happens, so a listener set later still applies to
        // rows already on screen.
        viewHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getData().get(position));
                }
            }
        });
        viewHolder.binding.setGoods(getData().get(position));
        // bfb is read as a whole-number percentage, so "80" sets 80. A missing or non-numeric
        // value is logged, and the bar is reset to 0.
        try {
            int progress = Integer.parseInt(getData().get(position).getBfb());
            viewHolder.binding.progressBar.setProgress(progress);
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.binding.progressBar.setProgress(0);
        }
        // Applies the goods binding now rather than on the next frame, so a recycled row does not
        // show the previous item's data.
        viewHolder.binding.executePendingBindings();
    }

    public void setListener(GoodsProgressClickListener listener) {
        this.listener = listener;
    }

    /**
     * Its binding is always set by onCreateItemViewHolder right after construction, and
     * onBindItemViewHolder relies on that after the cast.
     */
    public static class GoodsProgressViewHolder extends RecyclerView.ViewHolder {
        public OneYuanGoodsDetailBinding3 binding;

        public GoodsProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface GoodsProgressClickListener {

        void onItemClick(OneYuanGoodsVO goodsVO);
    }
}

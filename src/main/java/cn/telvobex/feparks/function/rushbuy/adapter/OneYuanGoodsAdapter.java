/*
 * Lists OneYuanGoodsVO items in one of two data-bound row layouts, chosen once by the viewType
 * given to the constructor. onCreateItemViewHolder fills either altBinding or plainBinding on
 * GoodsViewHolder, and onBindItemViewHolder reads back the same field, so both methods must branch
 * on the same value. Taps on a row's container go to the GoodsClickListener set through
 * setListener. Only the plain layout also drives a progress bar from the item's bfb value.
 */
package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanGoodsBaseBinding;
import cn.telvobex.feparks.databinding.OneYuanGoodsBinding;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class OneYuanGoodsAdapter extends LoadMoreAdapter<OneYuanGoodsVO> {

    /**
     * Fixed layout choice for the whole adapter, where 1 selects the alternative layout. The
     * per-call viewType argument of onCreateItemViewHolder is never consulted, so one instance
     * always inflates the same layout.
     */
    private int viewType;
    private Context context;
    /**
     * Stays null until setListener is called, and clicks made before then are dropped.
     */
    private GoodsClickListener listener;

    public OneYuanGoodsAdapter(Context context, int viewType) {
        super(context);
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        GoodsViewHolder viewHolder;
        // type 1 uses the alternative item layout, every other type the plain one
        if (this.viewType == 1) {
            OneYuanGoodsBinding goodsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.rushbuy_one_yuan_goods_list_item_2, parent, false);
            viewHolder = new GoodsViewHolder(goodsBinding.getRoot());
            viewHolder.altBinding = goodsBinding;
        } else {
            OneYuanGoodsBaseBinding goodsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.rushbuy_one_yuan_goods_list_item, parent, false);
            viewHolder = new GoodsViewHolder(goodsBinding.getRoot());
            viewHolder.plainBinding = goodsBinding;
        }
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder was built by onCreateItemViewHolder under the same this.viewType, so only the
        // binding field that matches this branch is non-null.
        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        if (this.viewType == 1) {
            // The handler looks up the item by the position captured at bind time, reading
            // getData() when the click happens. Rebinding the row replaces the handler.
            viewHolder.altBinding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(getData().get(position));
                    }
                }
            });
            viewHolder.altBinding.setGoods(getData().get(position));
            viewHolder.altBinding.executePendingBindings();
        } else {
            viewHolder.plainBinding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(getData().get(position));
                    }
                }
            });
            viewHolder.plainBinding.setGoods(getData().get(position));
            // bfb is read as a whole-number percentage, so "45" fills the bar to 45. A null, empty
            // or non-numeric value throws, gets logged, and the bar is reset to 0.
            try {
                int progress = Integer.parseInt(getData().get(position).getBfb());
                viewHolder.plainBinding.progressBar.setProgress(progress);
            } catch (Exception e) {
                e.printStackTrace();
                viewHolder.plainBinding.progressBar.setProgress(0);
            }
            viewHolder.plainBinding.setGoods(getData().get(position));
            viewHolder.plainBinding.executePendingBindings();
        }
    }

    /**
     * Rows that are already bound pick up the new listener too, because their handlers read this
     * field at click time.
     */
    public void setListener(GoodsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds whichever of the two bindings the adapter's layout choice created, and the other field
     * stays null.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public OneYuanGoodsBinding altBinding;
        public OneYuanGoodsBaseBinding plainBinding;

        public GoodsViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface GoodsClickListener {

        void onItemClick(OneYuanGoodsVO goods);
    }
}

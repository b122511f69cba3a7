/*
 * Lists the OneYuanGoodsVO items the user is buying into, with one data-bound row each. Binding
 * sets a progress bar from the item's bfb text through StringUtils.parseIntOrZero and hands the
 * item to the layout. Taps on both the row container and its buy button go to the single
 * onItemClick of the listener set with setListener.
 */
package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanGoodsItemBinding2;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class OneYuanMyBuyingAdapter extends LoadMoreAdapter<OneYuanGoodsVO> {

    private Context context;
    /**
     * Null until setListener is called. Both click handlers check it and do nothing while it is
     * null.
     */
    private MyBuyingClickListener listener;

    public OneYuanMyBuyingAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        OneYuanGoodsItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.rushbuy_one_yuan_my_buying_list_item, parent, false);
        MyBuyingViewHolder viewHolder = new MyBuyingViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyBuyingViewHolder viewHolder = (MyBuyingViewHolder) holder;
        viewHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getData().get(position));
                }
            }
        });
        // This goes to the same callback as the container, so the listener receives the item but
        // cannot tell a buy-button tap from a row tap.
        viewHolder.binding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getData().get(position));
                }
            }
        });
        // Progress is set on the view directly from bfb, outside the layout's data binding.
        viewHolder.binding.progressBar.setProgress(StringUtils.parseIntOrZero(
                getData().get(position).getBfb()));
        viewHolder.binding.setGoods(getData().get(position));
        viewHolder.binding.executePendingBindings();
    }

    /**
     * Can be called at any time. Rows already bound use the new listener, because their handlers
     * read this field on each click.
     */
    public void setListener(MyBuyingClickListener listener) {
        this.listener = listener;
    }

    public static class MyBuyingViewHolder extends RecyclerView.ViewHolder {
        public OneYuanGoodsItemBinding2 binding;

        public MyBuyingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface MyBuyingClickListener {
        void onItemClick(OneYuanGoodsVO goods);
    }
}

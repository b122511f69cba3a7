/*
 * Lists OneYuanGoodsVO items in a single data-bound row layout for newly revealed results. Each
 * row's container forwards taps to the NewWinningClickListener registered via setListener, passing
 * the item at the position the row was bound to. With no listener set, taps do nothing.
 */
package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanRevealBinding;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class OneYuanNewWinningAdapter extends LoadMoreAdapter<OneYuanGoodsVO> {

    private Context context;
    private NewWinningClickListener listener;

    public OneYuanNewWinningAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context for the inflater, and passes false so the RecyclerView
        // attaches the row itself.
        OneYuanRevealBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.rushbuy_one_yuan_goods_new_winning_list_item, parent, false);
        NewWinningViewHolder viewHolder = new NewWinningViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewWinningViewHolder viewHolder = (NewWinningViewHolder) holder;
        viewHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getData().get(position));
                }
            }
        });
        // The goods object is the only data the layout receives. executePendingBindings then
        // applies it at once, so a recycled row does not show the previous item.
        viewHolder.binding.setGoods(getData().get(position));
        viewHolder.binding.executePendingBindings();
    }

    public void setListener(NewWinningClickListener listener) {
        this.listener = listener;
    }

    /**
     * The binding field is filled by onCreateItemViewHolder, and onBindItemViewHolder relies on
     * that after casting the holder.
     */
    public static class NewWinningViewHolder extends RecyclerView.ViewHolder {
        public OneYuanRevealBinding binding;

        public NewWinningViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface NewWinningClickListener {
        void onItemClick(OneYuanGoodsVO vo);
    }
}

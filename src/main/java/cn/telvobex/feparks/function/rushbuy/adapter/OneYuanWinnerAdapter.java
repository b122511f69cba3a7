/*
 * Lists past results as OneYuanGoodsWinnerVO entries in a data-bound row, one per item in
 * LoadMoreAdapter's data. Binding hands the winner to the layout and wires the row container to
 * the WinnerClickListener set via setListener. The listener receives the item at the position the
 * row was bound to.
 */
package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanWinnerBinding;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsWinnerVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class OneYuanWinnerAdapter extends LoadMoreAdapter<OneYuanGoodsWinnerVO> {

    private Context context;
    private WinnerClickListener listener;

    public OneYuanWinnerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        OneYuanWinnerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.rushbuy_one_yuan_goods_past_list_item, parent, false);
        WinnerViewHolder viewHolder = new WinnerViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WinnerViewHolder viewHolder = (WinnerViewHolder) holder;
        // Each bind installs a new handler in place of the old one, so a recycled row reports its
        // current item rather than the one it showed before.
        viewHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getData().get(position));
                }
            }
        });
        // Applied now rather than on the next frame, so the recycled row is redrawn with this
        // winner's data.
        viewHolder.binding.setWinner(getData().get(position));
        viewHolder.binding.executePendingBindings();
    }

    public void setListener(WinnerClickListener listener) {
        this.listener = listener;
    }

    /**
     * binding is assigned in onCreateItemViewHolder right after construction and read after the
     * cast in onBindItemViewHolder.
     */
    public static class WinnerViewHolder extends RecyclerView.ViewHolder {
        public OneYuanWinnerBinding binding;

        public WinnerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface WinnerClickListener {
        void onItemClick(OneYuanGoodsWinnerVO winnerVO);
    }
}

/*
 * Lists OneYuanGoodsShowOrderVO posts. Each row shows the post through data binding, plus an image
 * grid built from the post's imgs text. Binding attaches a container tap handler that forwards the
 * item to a ShowOrderClickListener when one is present.
 */
package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanShowOrderItemBinding;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsShowOrderVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class OneYuanShowOrderAdapter extends LoadMoreAdapter<OneYuanGoodsShowOrderVO> {

    private Context context;
    private ShowOrderClickListener listener;

    public OneYuanShowOrderAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The binding is stored on the holder so onBindItemViewHolder can reach container and
        // imageGridView directly.
        OneYuanShowOrderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.rushbuy_one_yuan_goods_show_order_list_item, parent, false);
        ShowOrderViewHolder viewHolder = new ShowOrderViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ShowOrderViewHolder viewHolder = (ShowOrderViewHolder) holder;
        viewHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check makes a tap a no-op while no listener is set.
                if (listener != null) {
                    listener.onItemClick(getData().get(position));
                }
            }
        });
        // imgs arrives as one string, and StringUtils.splitToList turns it into the list the grid
        // displays. This is fed to the grid outside the layout's data binding, on every bind, so
        // each bind passes the current post's images.
        viewHolder.binding.imageGridView.setImageUrls(StringUtils.splitToList(getData().get(position).getImgs()));
        viewHolder.binding.setOrder(getData().get(position));
        viewHolder.binding.executePendingBindings();
    }

    public static class ShowOrderViewHolder extends RecyclerView.ViewHolder {
        public OneYuanShowOrderItemBinding binding;

        public ShowOrderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ShowOrderClickListener {

        void onItemClick(OneYuanGoodsShowOrderVO orderVO);
    }
}

/*
 * Shows a paged list of OneYuanDuoBaoNoVO entries in a RecyclerView by filling in
 * LoadMoreAdapter's item hooks. onCreateItemViewHolder inflates a data-bound row and stores its
 * binding on the holder. onBindItemViewHolder then pushes the entry at the given position into
 * that binding. These rows have no click handling.
 */
package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.DuoBaoNoItemBinding;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanDuoBaoNoVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class OneYuanDuoBaoNoAdapter extends LoadMoreAdapter<OneYuanDuoBaoNoVO> {

    private Context context;

    public OneYuanDuoBaoNoAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the Context given to the constructor rather than the parent's. Passing
        // false lets the RecyclerView, not the inflater, attach the row.
        DuoBaoNoItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.rush_buy_my_duo_bao_no_list_item, parent, false);
        DuoBaoNoViewHolder viewHolder = new DuoBaoNoViewHolder(itemBinding.getRoot());
        viewHolder.binding = itemBinding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DuoBaoNoViewHolder viewHolder = (DuoBaoNoViewHolder) holder;
        // Applying the binding now instead of on the next frame keeps a recycled row from briefly
        // showing the previous entry.
        viewHolder.binding.setDuoBaoNo(getData().get(position));
        viewHolder.binding.executePendingBindings();
    }

    public static class DuoBaoNoViewHolder extends RecyclerView.ViewHolder {
        public DuoBaoNoItemBinding binding;

        public DuoBaoNoViewHolder(View itemView) {
            super(itemView);
        }
    }
}

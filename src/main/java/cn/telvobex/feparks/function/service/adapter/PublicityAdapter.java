/*
 * Shows a list of ParkPropagandaVO entries through data binding and opens PublicityDetailActivity
 * when a card is tapped. Each bind attaches a new click listener to the card, sets the entry as
 * the binding's variable and applies it at once.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ParkPropagandaItemBinding;
import cn.telvobex.feparks.function.service.PublicityDetailActivity;
import cn.telvobex.feparks.model.vo.ParkPropagandaVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class PublicityAdapter extends LoadMoreAdapter<ParkPropagandaVO> {

    /**
     * Held so row clicks can start the detail activity.
     */
    private Context context;

    public PublicityAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ParkPropagandaItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.service_publicity_list_item, parent, false);
        PublicityViewHolder holder = new PublicityViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PublicityViewHolder viewHolder = (PublicityViewHolder) holder;
        // The listener captures the bound position and calls getData().get(position) only when
        // clicked, so it opens whatever entry sits at that index at tap time.
        viewHolder.binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(PublicityDetailActivity.newIntent(context, getData().get(position)));
            }
        });
        viewHolder.binding.setPropaganda(getData().get(position));
        // Applies the new entry immediately rather than on the next frame, so a recycled row does
        // not briefly show its previous entry.
        viewHolder.binding.executePendingBindings();
    }

    public static class PublicityViewHolder extends RecyclerView.ViewHolder {
        public ParkPropagandaItemBinding binding;

        public PublicityViewHolder(View itemView) {
            super(itemView);
        }
    }
}

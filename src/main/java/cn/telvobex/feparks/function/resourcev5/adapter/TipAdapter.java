/*
 * Shows a list of plain strings, each bound as the text of one tip row, with no click handling.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SimpleTextBinding;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class TipAdapter extends LoadMoreAdapter<String> {
    private Context context;

    public TipAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the binding is kept
        // on the holder for later binds.
        SimpleTextBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.res_v5_meetingroom_tip_item,
                parent,
                false
        );
        TipViewHolder viewHolder = new TipViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TipViewHolder viewHolder = (TipViewHolder) holder;

        viewHolder.binding.setText(getData().get(position));

        // Applies the text during this bind, so a recycled row does not briefly show the previous
        // tip.
        viewHolder.binding.executePendingBindings();
    }

    /**
     * The binding is assigned right after construction in onCreateItemViewHolder.
     */
    public static class TipViewHolder extends RecyclerView.ViewHolder {
        public SimpleTextBinding binding;

        public TipViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows ComplaintVO items as rows in a load-more list. Each row reports taps on the whole row, and
 * separately on its delete view, to a ComplaintActionListener. Row views come from a data-binding
 * layout whose binding object is kept on the view holder.
 */
package cn.telvobex.feparks.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ComplaintItemBinding;
import cn.telvobex.feparks.model.vo.ComplaintVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class ComplaintAdapter extends LoadMoreAdapter<ComplaintVO> {

    private Context context;

    /**
     * Optional. When it is null, row and delete taps do nothing.
     */
    private ComplaintActionListener listener;

    public ComplaintAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ComplaintItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.complaint_list_item, parent, false);
        ComplaintViewHolder holder = new ComplaintViewHolder(binding.getRoot());
        // The binding is stored on the holder so onBindItemViewHolder can reach the row's views
        // and variables directly.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ComplaintViewHolder viewHolder = (ComplaintViewHolder) holder;
        viewHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(getItem(position));
                }
            }
        });
        viewHolder.binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onActionClick(getItem(position));
                }
            }
        });

        // Sets the row's complaint variable from the adapter data. executePendingBindings applies
        // it at once, so a recycled row does not briefly show its previous item.
        viewHolder.binding.setComplaint(getData().get(position));
        viewHolder.binding.executePendingBindings();
    }


    public static class ComplaintViewHolder extends RecyclerView.ViewHolder {
        public ComplaintItemBinding binding;

        public ComplaintViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setActionListener(ComplaintActionListener actionListener) {
        this.listener = actionListener;
    }

    /**
     * onItemClick fires for the row container; onActionClick fires for the delete view.
     */
    public interface ComplaintActionListener {
        void onItemClick(ComplaintVO complaint);
        void onActionClick(ComplaintVO complaint);
    }
}

/*
 * Shows comment types as selectable chips, allowing one selection at a time. selectedPosition
 * marks the highlighted chip and starts at 0. A click tells the OnTypeSelectedListener which type
 * was chosen, records the new position and redraws every row. Only the selected chip is marked
 * selected and drawn with white text, while the others use dark text.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ItemCommentTypeBinding;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5CommentListResponse;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * 评论类型列表适配器
 */
public class CommentTypeAdapter extends LoadMoreAdapter<ResourcrV5CommentListResponse.Type> {

    private Context context;
    /**
     * Defaults to 0, so the first type appears selected before any click.
     */
    private int selectedPosition;

    public interface OnTypeSelectedListener {
        void onTypeSelected(ResourcrV5CommentListResponse.Type type);
    }

    private CommentTypeAdapter.OnTypeSelectedListener listener;

    public CommentTypeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ItemCommentTypeBinding binding
                = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.res_v5_comment_type_item, parent, false);
        TypeViewHolder holder = new TypeViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        TypeViewHolder viewHolder = (TypeViewHolder) holder;
        viewHolder.binding.setType(getData().get(position));
        viewHolder.binding.executePendingBindings();
        // The selected state and text colour are set on every bind because rows are recycled. The
        // cast requires the row's root view to be a TextView.
        viewHolder.binding.getRoot().setSelected(selectedPosition == position);
        ((TextView) viewHolder.binding.getRoot()).setTextColor(selectedPosition == position ? Color.parseColor("#FFFFFF") : Color.parseColor("#1a1a1a"));
        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The listener is notified before the selection changes, and it is called even
                    // when the already selected chip is tapped again.
                    listener.onTypeSelected(getData().get(position));
                }
                selectedPosition = position;
                // A full refresh is needed because both the previously selected row and the newly
                // selected row must be redrawn.
                notifyDataSetChanged();
            }
        });
    }

    public void setOnTypeSelectedListener(CommentTypeAdapter.OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    public static class TypeViewHolder extends RecyclerView.ViewHolder {
        public ItemCommentTypeBinding binding;

        public TypeViewHolder(View itemView) {
            super(itemView);
        }
    }

}

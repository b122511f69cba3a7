/*
 * Binds each CommentVO to a data-bound comment row in a LoadMoreAdapter list.
 * onCreateItemViewHolder inflates the row and stores its binding on the holder.
 * onBindItemViewHolder sets the star rating from the score and then binds the comment itself.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ItemCommentBinding;
import cn.telvobex.feparks.model.vo.resourcev5.CommentVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * 评论列表适配器
 */
public class CommentAdapter extends LoadMoreAdapter<CommentVO> {

    private Context context;

    public CommentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ItemCommentBinding binding
                = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.res_v5_comment_item, parent, false);
        CommentViewHolder holder = new CommentViewHolder(binding.getRoot());
        // Keeping the binding on the holder means later binds need no view lookups.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        // The score arrives as a string and is converted with parseFloatOrZero before it sets the
        // star mark.
        viewHolder.binding.starView.setMark(StringUtils.parseFloatOrZero(getData().get(position).getScore()));
        viewHolder.binding.setComment(getData().get(position));
        // Applies the new comment at once, so a recycled row does not briefly show the previous
        // comment.
        viewHolder.binding.executePendingBindings();
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public ItemCommentBinding binding;

        public CommentViewHolder(View itemView) {
            super(itemView);
        }
    }

}

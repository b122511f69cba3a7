/*
 * Edits a list of CommentAddVO entries in place. Each row has a star rating and a text field, and
 * the user's changes are written straight back into the VO at that position, so the data list
 * itself holds the entered scores and content. onBindItemViewHolder rewires both listeners on
 * every bind and then shows the VO's current values.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CommentAddBinding;
import cn.telvobex.feparks.model.vo.resourcev5.CommentAddVO;
import cn.telvobex.support.view.StarView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * 提交评论Adapter
 */
public class CommentAddAdapter extends LoadMoreAdapter<CommentAddVO> {

    private Context context;

    public CommentAddAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        CommentAddBinding binding
                = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.res_v5_comment_add_item, parent, false);
        CommentAddViewHolder holder = new CommentAddViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CommentAddViewHolder viewHolder = (CommentAddViewHolder) holder;
        viewHolder.binding.star.setStarChangeLister(new StarView.OnStarChangeListener() {
            @Override
            public void onStarChanged(Float brightCount) {
                // The rating is stored as a string, so 3.5 becomes "3.5", the same form that
                // Float.parseFloat reads back below.
                getData().get(position).setScore(brightCount.toString());
            }
        });
        // A recycled holder still carries the watcher from its previous position. Removing it
        // first stops text set for the new item from being written into the old VO.
        if (viewHolder.watcher != null) {
            viewHolder.binding.commentContent.removeTextChangedListener(viewHolder.watcher);
        }
        viewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit overwrites the stored content with the full current text.
                getData().get(position).setContent(s.toString());
            }
        };
        viewHolder.binding.commentContent.addTextChangedListener(viewHolder.watcher);
        // The score must be a numeric string, because Float.parseFloat throws on null or
        // non-numeric values.
        viewHolder.binding.star.setMark(Float.parseFloat(getData().get(position).getScore()));
        viewHolder.binding.setCommentAdd(getData().get(position));
        viewHolder.binding.executePendingBindings();
    }

    public static class CommentAddViewHolder extends RecyclerView.ViewHolder {
        public CommentAddBinding binding;
        /**
         * Kept on the holder so the next bind can remove it before adding a new one.
         */
        public TextWatcher watcher;

        public CommentAddViewHolder(View itemView) {
            super(itemView);
        }
    }

}

/*
 * Shows a service provider's detail in a header, followed by a list of CommentVO rows. setDetail
 * pushes a ServiceProvidersDetailResponse into the header binding, so it needs createHeaderView to
 * have run first. Each comment row stores its item in the root layout's tag. One shared click
 * listener reads that tag and passes the comment to the OnCommentClickListener, if one is
 * registered.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CommentItemBinding2;
import cn.telvobex.feparks.databinding.ServiceProviderDetailBinding;
import cn.telvobex.feparks.model.protocol.ServiceProvidersDetailResponse;
import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class ServiceProviderAdapter extends LoadMoreAdapter<CommentVO> {

    private Context context;
    /**
     * Assigned only in createHeaderView; setDetail writes into it.
     */
    private ServiceProviderDetailBinding headerBinding;
    /**
     * May be null, in which case comment taps do nothing.
     */
    private OnCommentClickListener listener;

    /**
     * Holds the last response passed to setDetail; nothing else in this class reads it.
     */
    private ServiceProvidersDetailResponse detail;

    public ServiceProviderAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        CommentItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.service_provider_comment_item, parent, false);

        CommentViewHolder holder = new CommentViewHolder(binding.getRoot());
        holder.binding = binding;

        return holder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup container) {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.service_provider_header, container, false);

        return headerBinding.getRoot();
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        // itemClickListener finds the comment through this tag, so the tag is set on every bind
        // and replaces the value left by a recycled row.
        viewHolder.binding.rootLayout.setTag(getItem(position));
        viewHolder.binding.rootLayout.setOnClickListener(itemClickListener);
        viewHolder.binding.setComment(getData().get(position));
        viewHolder.binding.executePendingBindings();
    }

    /**
     * Shared by every comment row; it casts the root layout's tag back to CommentVO and forwards
     * it.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentVO item = (CommentVO) v.getTag();

            if (listener != null) {
                listener.onCommentClick(item);
            }
        }
    };

    public void setListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    public interface OnCommentClickListener {
        void onCommentClick(CommentVO commentVO);
    }

    public void setDetail(ServiceProvidersDetailResponse data) {
        detail = data;
        // Updates the header's bound detail.
        headerBinding.setDetail(data);
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        private CommentItemBinding2 binding;

        public CommentViewHolder(View itemView) {
            super(itemView);
        }
    }
}

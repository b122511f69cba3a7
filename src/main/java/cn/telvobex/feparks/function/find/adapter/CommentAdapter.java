/*
 * Adapter for a comment list. Its header is built entirely in code: a vertical LinearLayout
 * holding a WebView and then a 1dp divider. bindDetail loads a detail's content URL into that
 * WebView, so it relies on createHeaderView having already created the header. Comment rows are
 * bound from CommentVO items, and tapping a row passes its comment to the CommentActionListener.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CommentItemBinding2;
import cn.telvobex.feparks.model.protocol.ActivityDetailResponse;
import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class CommentAdapter extends LoadMoreAdapter<CommentVO> {

    WebView webView;
    private Context context;
    private CommentActionListener listener;

    /**
     * Shared by every row; it reads the comment from the tapped view's tag, which
     * onBindItemViewHolder sets.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final CommentVO comment = (CommentVO) v.getTag();
            if (null != listener) listener.onCommentAction(comment);
        }
    };

    public CommentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        CommentItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.service_provider_comment_item, parent, false);
        CommentHolder holder = new CommentHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        // Header structure: the WebView sits on top and spans the full width with wrap_content
        // height, followed by a full-width divider.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(headerParams);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The WebView uses the application context, while the divider uses the context passed in
        // by the caller.
        webView = new WebView(this.context.getApplicationContext());
        webView.setLayoutParams(params);
        webView.setId(R.id.content_webview);
        root.addView(webView);

        View line = new View(context);
        // The divider height is one dp converted to whole pixels.
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxRounded(1)));
        line.setBackgroundResource(R.color.divider_color);
        root.addView(line);
        return root;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentHolder h = (CommentHolder) holder;
        // Stores this row's comment on the root view for the shared itemClickListener.
        h.binding.rootLayout.setTag(getItem(position));
        h.binding.rootLayout.setOnClickListener(itemClickListener);
        CommentVO comment = getData().get(position);
        h.binding.setComment(comment);
        h.binding.executePendingBindings();
    }

    /**
     * Throws if createHeaderView has not yet created webView.
     */
    public void bindDetail(ActivityDetailResponse detail) {
        webView.loadUrl(detail.getContentUrl());
    }

    /**
     * With no listener set, row taps are ignored.
     */
    public void setListener(CommentActionListener listener) {
        this.listener = listener;

    }

    public static class CommentHolder extends RecyclerView.ViewHolder {
        private CommentItemBinding2 binding;
        public CommentHolder(View itemView) {
            super(itemView);
        }
    }

    public interface CommentActionListener {
        void onCommentAction(CommentVO comment);
    }
}

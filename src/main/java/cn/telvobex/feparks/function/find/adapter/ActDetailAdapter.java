/*
 * Adapter for an activity's detail screen: a header with the data-bound activity detail plus a
 * WebView built in code, followed by comment rows that come from LoadMoreAdapter. createHeaderView
 * has to run before bindDetail, since bindDetail uses both webView and headerBinding, and
 * destroyHeader tears that header down. Each page load ends in one onPageLoaded callback, whether
 * the load finishes or fails. When a page finishes, injected JavaScript passes the body text back
 * through the JsInteration bridge, and getPageText exposes the first 100 characters of it.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActivityDetailBinding2;
import cn.telvobex.feparks.databinding.CommentItemBinding2;
import cn.telvobex.feparks.model.protocol.ActivityDetailResponse;
import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.support.component.ViewHelper;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class ActDetailAdapter extends LoadMoreAdapter<CommentVO> {

    WebView webView;
    private Context context;
    private ActivityDetailResponse detail;
    private ActivityDetailBinding2 headerBinding;
    private CommentClickListener commentListener;
    private ContentListener contentListener;
    /**
     * Written by the JavaScript bridge, which WebView calls off the UI thread; volatile lets a
     * UI-thread caller of getPageText see the latest value.
     */
    private volatile String pageText;
    /**
     * Guards notifyPageLoaded so each load reports once. It is reset in onPageStarted and set on
     * the first finish or error.
     */
    private boolean loadReported;

    /**
     * One listener is shared by all rows. Each row stores its comment in the root view's tag
     * during binding, so the click reads the row's comment from the view instead of a captured
     * position.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final CommentVO comment = (CommentVO) v.getTag();
            if (commentListener != null) commentListener.onCommentClick(comment);
        }
    };

    public ActDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Enables JavaScript, registers the bridge under the name "local_obj" that the injected script
     * calls, and installs a client that tracks the start, finish and error of each load.
     */
    @SuppressLint("JavascriptInterface")
    private void setupWebView(WebView webview) {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        webview.addJavascriptInterface(new JsInteration(), "local_obj");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link inside this same WebView and returns true, so navigation never
                // leaves the header. Each new page fires onPageStarted again and so gets its own
                // report.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadReported = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hand the page's body text to the JS bridge
                view.loadUrl("javascript:window.local_obj.showSource(document.getElementsByTagName('body')[0].innerText);");
                // The report is sent right after the script is queued, so the page text may not be
                // in pageText yet when onPageLoaded runs.
                notifyPageLoaded();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A failed load can be followed by onPageFinished for the same page; loadReported
                // makes only the first of the two reach the listener.
                notifyPageLoaded();
            }
        });
    }

    /**
     * For example, an error then a finish on one load calls the listener once. A later
     * onPageStarted clears the flag and allows the next report.
     */
    private void notifyPageLoaded() {
        if (loadReported) return;
        loadReported = true;
        if (contentListener != null) contentListener.onPageLoaded();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        CommentItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.service_provider_comment_item, parent, false);
        ActDetailCommentHolder holder = new ActDetailCommentHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        // Builds the header around the inflated layout; the WebView is added to mRoot in code, not
        // in the layout file.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.act_detail_header, parent, false);
        // The WebView is created from the application context, not from the parent's context, so
        // the view holds no reference to the hosting activity.
        webView = new WebView(this.context.getApplicationContext());
        webView.setId(R.id.content_webview);
        setupWebView(webView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the WebView directly under the divider line inside mRoot.
        params.addRule(RelativeLayout.BELOW, headerBinding.mDividerLine.getId());
        headerBinding.mRoot.addView(webView, params);
        ViewHelper.decorateViews(headerBinding.mActionButton);
        return headerBinding.getRoot();
    }

    /**
     * Removes every child of mRoot, not only the WebView, then destroys it. webView is null
     * afterwards, so bindDetail must not be called after this.
     */
    public void destroyHeader() {
        headerBinding.mRoot.removeAllViews();
        webView.destroy();
        webView = null;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ActDetailCommentHolder h = (ActDetailCommentHolder) holder;
        // The tag carries this row's comment for the shared itemClickListener.
        h.binding.rootLayout.setTag(getItem(position));
        h.binding.rootLayout.setOnClickListener(itemClickListener);
        CommentVO comment = getData().get(position);
        h.binding.setComment(comment);
        // The avatar tap goes to the ContentListener, separately from the whole-row tap that goes
        // to CommentClickListener. It looks up the item at the position captured at bind time.
        h.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentListener != null) contentListener.onCommentTap(getData().get(position));
            }
        });
        h.binding.executePendingBindings();
    }

    public void setCommentListener(CommentClickListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setListener(ContentListener listener) {
        this.contentListener = listener;
    }

    public void bindDetail(ActivityDetailResponse detail) {
        this.detail = detail;
        // Starts loading the content URL into the header's WebView and binds the detail to the
        // header layout; the loading callbacks then lead to onPageLoaded.
        webView.loadUrl(detail.getContentUrl());
        headerBinding.setActivityDetail(detail);
    }

    /**
     * Null until a page has finished and the bridge has run.
     */
    public String getPageText() {
        return pageText;
    }

    public static class ActDetailCommentHolder extends RecyclerView.ViewHolder {
        private CommentItemBinding2 binding;
        public ActDetailCommentHolder(View itemView) {
            super(itemView);
        }
    }

    public interface CommentClickListener {
        void onCommentClick(CommentVO comment);
    }

    public class JsInteration {
        @JavascriptInterface
        public void showSource(String text) {
            try {
                // Keeps at most the first 100 characters. A 250-character body stores 100 and a
                // 40-character body stores all 40. If this throws, the exception is printed and
                // pageText keeps its old value.
                pageText = text.substring(0, Math.min(text.length(), 100));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface ContentListener {
        void onPageLoaded();
        void onCommentTap(CommentVO comment);
    }
}

/*
 * Base screen for a paged list that is driven by one reusable request. onCreate builds the layout,
 * adapter and request from subclass hooks and then asks for page 1. The swipe callbacks move the
 * shared page counter before asking again. Responses and failures are matched to the list request
 * by identity, so results of other requests sent through this activity are ignored here. The first
 * result decides the loading mask: success hides it, and failure shows its error with a reload
 * that repeats the current page.
 */
package cn.telvobex.support.component;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import cn.telvobex.feparks.databinding.ListActivityBinding;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshListView;
import cn.telvobex.zsmk.R;

import java.util.List;

public abstract class BaseListActivity extends BaseActivity implements LoadingMaskView.ReloadListener {

    /**
     * Stays true until the first successful list response. Before that, a failure shows the
     * full-screen error; after it, a failure rolls back the page.
     */
    private boolean firstLoad = true;
    private Request listRequest;
    /**
     * One-based page number written into the request on every load. For example, if page 3 fails,
     * the page drops back to 2, so the next load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * Set by subclasses. When false, the footer is hidden after every response whatever the item
     * count.
     */
    private boolean hasMore = true;
    private SwipeRefreshListView listView;
    private ListActivityBinding binding;
    protected BaseListAdapter adapter;

    /**
     * This class's own code never registers this listener; it is public so it can be wired from
     * outside. Refresh restarts at page 1, and load-more advances the page before the request is
     * sent.
     */
    public SwipeRefreshListView.OnLoadMoreListener refreshListener = new SwipeRefreshListView.OnLoadMoreListener() {

        @Override
        public void onRefresh() {
            page = 1;
            loadPage();
        }

        @Override
        public void onLoadMore() {
            page++;
            loadPage();
        }
    };

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public abstract BaseListAdapter createAdapter();

    public abstract Class<? extends Response> getResponseClass();

    public abstract Request createRequest();

    protected void initBeforeLayout() {

    }

    protected void onViewReady() {
    }

    public abstract List parseItems(Response response);

    /**
     * Reuses the one request object made in onCreate, changing only its page number before each
     * send.
     */
    public void loadPage() {
        listRequest.setPageNumber("" + page);
        request(listRequest, getResponseClass());
    }

    @Override
    public void onReload() {
        loadPage();
    }

    public ListView getListView() {
        return listView.getListView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBeforeLayout();
        binding = DataBindingUtil.setContentView(this, R.layout.base_list_activity);
        binding.setListActivity(this);
        listView = binding.listView;
        adapter = createAdapter();
        listView.setAdapter(adapter);
        // Must run before loadPage below, which dereferences listRequest. initBeforeLayout runs
        // before setContentView, and onViewReady runs once the adapter is attached.
        listRequest = createRequest();
        binding.loadingMaskView.setReloadListener(this);
        setupToolbar(binding, true);
        onViewReady();
        loadPage();
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        if (request == listRequest) {
            if (firstLoad) {
                binding.loadingMaskView.showError();
            } else {
                // A failed refresh stays on page 1.
                if (page != 1) page--;
                listView.finishLoadMore(false);
            }

            if (StringUtils.isNotEmpty(message)) Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        if (request == listRequest) {
            if (firstLoad) {
                binding.loadingMaskView.hide();
                firstLoad = false;
            }
            List items = parseItems(response);
            if (page == 1) {
                // An empty first page shows the empty mask and leaves the adapter's previous items
                // untouched.
                if (items == null || items.size() == 0) {
                    binding.loadingMaskView.showEmpty();
                } else {
                    binding.loadingMaskView.hide();
                    adapter.resetItems(items);
                }
            } else {
                adapter.addItems(items);
            }
            listView.finishLoadMore(true);
            // fewer items than a full page means there is nothing more to load
            if (items == null || items.size() == 0 || items.size() < 10 || !hasMore)
                listView.hideFooter();
        }
    }
}

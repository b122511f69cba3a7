/*
 * Base screen whose list waits for a header request. onCreate sends the header request; its
 * response goes to onHeaderResponse and then page 1 of the list is requested. Swipe refresh and
 * load-more only request the list, so the header loads once per screen creation. Any header
 * failure shows the mask error, while list failures show it only before the first successful page
 * and otherwise roll the page back. The class implements the reload listener without defining
 * onReload, so subclasses must supply it.
 */
package cn.telvobex.support.component;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feparks.databinding.RecyclerRefreshBinding;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;
import cn.telvobex.zsmk.R;

import java.util.List;

public abstract class BaseRecyclerViewWithHeaderActivity extends BaseActivity implements LoadingMaskView.ReloadListener {

    private boolean firstLoad = true;
    /**
     * Set in loadHeader and compared by identity in the callbacks, so only the latest header
     * request is recognised.
     */
    private Request headerRequest;
    private Request listRequest;
    private int page = 1;
    private boolean hasMore = true;
    private SwipeRefreshRecyclerView recyclerView;
    private RecyclerRefreshBinding binding;
    protected LoadMoreAdapter adapter;

    public abstract Request createHeaderRequest();

    public abstract LoadMoreAdapter createAdapter();

    public abstract Class<? extends Response> getResponseClass();

    public abstract Request createListRequest();

    public abstract Class<? extends Response> getHeaderResponseClass();

    public abstract List parseItems(Response response);

    protected void initBeforeLayout() {

    }

    protected void onViewReady() {
    }

    protected void loadHeader() {
        headerRequest = createHeaderRequest();
        request(headerRequest, getHeaderResponseClass());
    }

    public void loadList() {
        listRequest.setPageNumber("" + page);
        request(listRequest, getResponseClass());
    }

    /**
     * Refresh restarts at page 1 without requesting the header again.
     */
    public SwipeRefreshRecyclerView.OnLoadMoreListener refreshListener = new SwipeRefreshRecyclerView.OnLoadMoreListener() {

        @Override
        public void onLoadMore() {
            page++;
            loadList();
        }

        @Override
        public void onRefresh() {
            page = 1;
            loadList();
        }
    };

    /**
     * Called before the first list page is requested, so subclasses can fill the header before any
     * items arrive.
     */
    public abstract void onHeaderResponse(Response response);//头部元素加载完成时的响应

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBeforeLayout();
        binding = DataBindingUtil.setContentView(this, R.layout.base_recycler_view_header_activity);
        binding.setActivity(this);
        recyclerView = binding.recyclerView;
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        // The list request must exist before the header answers, because handleHeaderResponse
        // calls loadList.
        listRequest = createListRequest();
        binding.loadingMaskView.setReloadListener(this);
        setupToolbar(binding, true);
        onViewReady();
        loadHeader();
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        if (request == headerRequest) {
            showHeaderError();
        } else if (request == listRequest) {
            handleListFailure();
        }
    }

    private void showHeaderError() {
        binding.loadingMaskView.showError();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        if (request == headerRequest) {
            handleHeaderResponse(response);
        } else if (request == listRequest) {
            handleListResponse(response);
        }
    }

    private void handleHeaderResponse(Response response) {
        onHeaderResponse(response);
        loadList();
    }

    private void handleListResponse(Response response) {
        if (firstLoad) {
            binding.loadingMaskView.hide();
            firstLoad = false;
        }

        List items = parseItems(response);
        // Unlike the other list bases, an empty first page still replaces the adapter data, and no
        // empty view is shown.
        if (page == 1) {
            adapter.replaceData(items);
        } else {
            adapter.addData(items);
        }
        recyclerView.finishLoadMore(true);

        // fewer items than a full page means there is nothing more to load
        if (items == null || items.size() == 0 || items.size() < 10 || !hasMore)
            recyclerView.stopLoadMore();
    }

    private void handleListFailure() {
        if (firstLoad) {
            binding.loadingMaskView.showError();
        } else {
            // A failed refresh stays on page 1; a failed load-more steps back so the same page is
            // asked for again.
            if (page != 1) page--;
            recyclerView.finishLoadMore(false);
        }
    }
}

/*
 * Base screen for a paged RecyclerView with an optional primary request that runs before the list.
 * loadData sends the primary request when a subclass supplies both it and its response class; its
 * response goes to onPrimaryResponse and then the current list page is requested. Otherwise the
 * list is requested directly. Refresh and reload go through loadData again, while load-more only
 * advances the page and asks for the list. Callbacks are matched by request identity, and later
 * list failures roll the page back.
 */
package cn.telvobex.support.component;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.telvobex.feparks.databinding.RecyclerActivityBinding;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;
import cn.telvobex.zsmk.R;

import java.util.List;

public abstract class BaseRecyclerViewActivity extends BaseActivity implements LoadingMaskView.ReloadListener, SwipeRefreshRecyclerView.OnLoadMoreListener {

    private boolean firstLoad = true;
    private Request primaryRequest;
    private Request listRequest;
    /**
     * Protected so subclasses can read it. It is one-based and is reset to 1 by refresh and by
     * scrollToTopAndRefresh.
     */
    protected int page = 1;
    private boolean hasMore = true;
    private SwipeRefreshRecyclerView recyclerView;
    public RecyclerActivityBinding binding;
    protected LoadMoreAdapter adapter;
    /**
     * When true, an empty first page is passed to the adapter instead of showing the empty mask.
     */
    private boolean showEmptyOnNull = false;

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public abstract LoadMoreAdapter createAdapter();

    public abstract Class<? extends Response> getResponseClass();

    protected void initBeforeLayout() {

    }

    protected void onViewReady() {
    }

    protected Request createPrimaryRequest() {
        return null;
    }

    public abstract Request createListRequest();

    protected Class<? extends Response> getPrimaryResponseClass() {
        return null;
    }

    public abstract List parseItems(Response response);


    /**
     * Uses binding, so it only works once onCreate has set the layout, for example from
     * onViewReady. colorRes is a color resource id, not a color value.
     */
    public void setEmptyBackground(int colorRes) {
        binding.recyclerView.setBackgroundColor(getResources().getColor(colorRes));
    }

    public void setShowEmptyOnNull(boolean showEmptyOnNull) {
        this.showEmptyOnNull = showEmptyOnNull;
    }

    /**
     * createPrimaryRequest is called here for the check and again in loadPrimary. It therefore
     * runs twice per load, and only the second result is kept in primaryRequest.
     */
    public void loadData() {
        if (createPrimaryRequest() != null && getPrimaryResponseClass() != null) {
            loadPrimary();
        } else {
            loadList();
        }
    }

    protected void loadPrimary() {
        primaryRequest = createPrimaryRequest();
        request(primaryRequest, getPrimaryResponseClass());
    }

    public void loadList() {
        listRequest.setPageNumber("" + page);
        request(listRequest, getResponseClass());
    }

    protected void onPrimaryResponse(Response response) {
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadList();
    }

    @Override
    public void onReload() {
        loadData();
    }

    public SwipeRefreshRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The scroll applies only to LinearLayoutManager and its subclasses such as GridLayoutManager.
     * Other layouts are only reset and reloaded.
     */
    public void scrollToTopAndRefresh() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getListView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
        }
        recyclerView.reset();
        page = 1;
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBeforeLayout();
        binding = DataBindingUtil.setContentView(this, R.layout.base_recycler_view_activity);
        recyclerView = binding.recyclerView;
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        listRequest = createListRequest();
        binding.loadingMaskView.setReloadListener(this);
        binding.recyclerView.setListener(this);
        setupToolbar(binding, true);
        onViewReady();
        loadData();
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        // The base handler runs first; then the mask or page is updated for whichever of the two
        // requests failed.
        super.onFailure(request, errorCode, message);
        if (request == primaryRequest) {
            handleError(errorCode, message);
        } else if (request == listRequest) {
            handleListFailure();
        }
    }

    private void handleError(String errorCode, String message) {
        // For ERROR_DATA the server message is shown in the mask; other errors show the default
        // error.
        if (Response.ERROR_DATA.equals(errorCode)) {
            binding.loadingMaskView.showError(message);
        } else {
            binding.loadingMaskView.showError();
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        if (request == primaryRequest) {
            handlePrimaryResponse(response);
        } else if (request == listRequest) {
            handleListResponse(response);
        }
    }

    private void handlePrimaryResponse(Response response) {
        onPrimaryResponse(response);
        // The list is requested only after the primary data has arrived, so onPrimaryResponse
        // always runs before any item is bound.
        loadList();
    }

    private void handleListResponse(Response response) {
        if (firstLoad) {
            binding.loadingMaskView.hide();
            firstLoad = false;
        }

        List items = parseItems(response);
        if (page == 1) {
            // Once a primary request has been sent, primaryRequest stays set. From then on, an
            // empty first page replaces the adapter data instead of showing the empty view.
            if ((items == null || items.size() == 0) && primaryRequest == null && !showEmptyOnNull) {
                binding.loadingMaskView.showEmpty();
            } else {
                binding.loadingMaskView.hide();
                adapter.replaceData(items);
            }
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

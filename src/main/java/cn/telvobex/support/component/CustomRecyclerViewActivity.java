/*
 * Generic variant of the paged RecyclerView base in which the subclass chooses the layout. The
 * subclass also tells the class where its list and loading mask live in the binding. onCreate
 * inflates getLayoutId, takes the list from findRecyclerView, wires the adapter, request and
 * listeners, and then calls loadData. An optional primary request runs first and its response
 * triggers the list. Refresh and reload repeat that request, while load-more only requests the
 * next list page. The mask is looked up through getMaskView each time it is used.
 */
package cn.telvobex.support.component;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.List;

/**
 * 统一的RecyclerView加载方式
 */
public abstract class CustomRecyclerViewActivity<VDB extends ViewDataBinding> extends BaseActivity implements LoadingMaskView.ReloadListener, SwipeRefreshRecyclerView.OnLoadMoreListener {

    private boolean firstLoad = true;
    private Request primaryRequest;
    private Request listRequest;
    /**
     * Protected so subclasses can read it. It is one-based and is reset to 1 by refresh and by
     * scrollToTopAndRefresh.
     */
    protected int page = 1;
    private boolean hasMore = true;
    /**
     * When true, an empty first page is passed to the adapter instead of showing the empty mask.
     */
    private boolean showEmptyOnNull = false;
    protected VDB binding;
    protected LoadMoreAdapter adapter;
    private SwipeRefreshRecyclerView recyclerView;
    private boolean loadingFlag = false;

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
     * findRecyclerView needs the binding, so this only works after onCreate has inflated the
     * layout.
     */
    public void setEmptyBackground(int colorRes) {
        findRecyclerView(binding).setBackgroundColor(getResources().getColor(colorRes));
    }

    public void setShowEmptyOnNull(boolean showEmptyOnNull) {
        this.showEmptyOnNull = showEmptyOnNull;
    }

    /**
     * createPrimaryRequest is called here for the check and again in loadPrimary, so only the
     * second result is kept in primaryRequest.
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

    /**
     * The scroll applies only to LinearLayoutManager and its subclasses. Other layouts are only
     * reset and reloaded.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBeforeLayout();
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        recyclerView = findRecyclerView(binding);
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        // Must be created before the loadData call at the end of onCreate, which reads it through
        // loadList.
        listRequest = createListRequest();
        getMaskView(binding).setReloadListener(this);
        recyclerView.setListener(this);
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
            getMaskView(binding).showError(message);
        } else {
            getMaskView(binding).showError();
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
        loadList();
    }

    private void handleListResponse(Response response) {
        if (firstLoad) {
            getMaskView(binding).hide();
            firstLoad = false;
        }

        List items = parseItems(response);
        if (page == 1) {
            // Once a primary request has been sent, primaryRequest stays set. From then on, an
            // empty first page replaces the adapter data instead of showing the empty view.
            if ((items == null || items.size() == 0) && primaryRequest == null && !showEmptyOnNull) {
                getMaskView(binding).showEmpty();
            } else {
                getMaskView(binding).hide();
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
            getMaskView(binding).showError();
        } else {
            // A failed refresh stays on page 1; a failed load-more steps back so the same page is
            // asked for again.
            if (page != 1) page--;
            recyclerView.finishLoadMore(false);
        }
    }

    public abstract int getLayoutId();

    /**
     * Must return the list inside the layout from getLayoutId. onCreate keeps it for all later
     * loads and scrolling.
     */
    public abstract SwipeRefreshRecyclerView findRecyclerView(VDB vdb);

    public abstract LoadingMaskView getMaskView(VDB vdb);
}

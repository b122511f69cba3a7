/*
 * Drives a paged list screen with a loading mask. onCreateView inflates the subclass layout,
 * registers this fragment as reload and load-more listener, and builds one list request that every
 * page reuses. loadData first sends an optional init request when both createInitRequest and
 * getInitResponseClass return non-null; its response goes to onResponseReceived and then loadPage.
 * onResponse and onRequestError route by comparing request identity with initRequest and
 * listRequest, and the listener callbacks and response handlers share pageNumber, firstLoad and
 * the option flags.
 */
package cn.telvobex.support.component;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.List;

/**
 * 列表页面，BaseBindingListFragment实现了列表加载、刷新、分页和错误显示等的通用处理，要使用BaseBindingListFragment需要
 * <p>
 * 1.在子类中指定ViewDataBinding的泛型
 * 2.实现findRecyclerView方法
 * 3.实现getLayoutId方法
 * 4.实现createAdapter方法，用于构造列表的adapter
 * 5.实现列表请求，createListRequest、getListResponseClass和parseList方法
 * 6.实现getLoadingView方法，返回加载视图LoadingMaskView
 * 7.可重载onViewReady，在视图创建完成、开始加载数据之前调用
 * <p>
 * 可能会牵扯的方法：
 * <pre>
 * <code>
 * {@link #createInitRequest()}<br>
 * {@link #getInitResponseClass()}<br>
 * {@link #onResponseReceived(Response)}<br>
 * {@link #onPreCreateView()}
 * </code>
 * </pre>
 *
 * @param <VDB> BindingData的泛型
 */

public abstract class BaseBindingListFragment<VDB extends ViewDataBinding> extends BaseFragment implements LoadingMaskView.ReloadListener,
        SwipeRefreshRecyclerView.OnLoadMoreListener {
    protected VDB binding;
    private SwipeRefreshRecyclerView recyclerView;
    protected LoadMoreAdapter adapter;
    /**
     * Stays true until the first list response arrives, so a failure before then shows the
     * full-page error mask instead of a load-more failure.
     */
    private boolean firstLoad = true;
    private boolean pagingEnabled = true;
    private boolean alwaysShowContent = false;
    private boolean refreshEnabled = true;
    private boolean extraFlag;
    /**
     * Built once in onCreateView and reused for every page with only its page number changed;
     * responses are matched to it by reference.
     */
    private Request listRequest;
    private Request initRequest;

    /**
     * One-based page index: 1 means first page, which replaces the adapter data instead of
     * appending.
     */
    protected int pageNumber;

    public BaseBindingListFragment() {
        this.pageNumber = 1;
    }

    protected void onResponseReceived(Response response) {
    }

    private void handleExtraResponse(Response response) {
        onResponseReceived(response);
        loadPage();
    }

    /**
     * Page 1 replaces the adapter data and later pages append to it. With no init request and
     * alwaysShowContent false, an empty or null first page shows the empty mask instead.
     */
    private void handleListResponse(Response response) {
        if (firstLoad) {
            getLoadingView(binding).hide();
            firstLoad = false;
        }

        final List list = parseList(response);

        if (pageNumber == 1) {
            if ((list == null || list.size() == 0)
                    && initRequest == null
                    && !alwaysShowContent) {
                getLoadingView(binding).showEmpty();
            } else {
                getLoadingView(binding).hide();
                adapter.replaceData(list);
            }
        } else {
            adapter.addData(list);
        }

        recyclerView.finishLoadMore(true);

        // A page shorter than 10 items ends paging; e.g. 7 items stops load-more, while exactly 10
        // keeps it and the next, possibly empty, page stops it.
        if (list == null || list.size() == 0 || list.size() < 10 || !pagingEnabled) {
            recyclerView.stopLoadMore();
        }
    }

    public abstract LoadingMaskView getLoadingView(VDB binding);

    private void showError(String errorCode, String message) {
        if (Response.ERROR_DATA.equals(errorCode)) {
            getLoadingView(binding).showError(message);
        } else {
            getLoadingView(binding).showError();
        }
    }

    @Override
    protected void onRequestError(Request request, String errorCode, String message) {
        super.onRequestError(request, errorCode, message);

        if (request == initRequest) {
            showError(errorCode, message);
        } else if (request == listRequest) {
            handleListFailure();
        }
    }

    /**
     * Once content is shown, a failed load-more undoes the increment from onLoadMore, so loading
     * page 3 that fails sets pageNumber back to 2 and the next attempt asks for page 3 again.
     */
    private void handleListFailure() {
        if (this.firstLoad) {
            getLoadingView(binding).showError();
        } else {
            if (pageNumber != 1) {
                pageNumber--;
            }
            this.recyclerView.finishLoadMore(false);
        }
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public void onLoadMore() {
        // Incremented before sending, so loadPage already requests the new page.
        pageNumber++;
        loadPage();
    }

    public abstract SwipeRefreshRecyclerView findRecyclerView(VDB binding);

    public abstract int getLayoutId();

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public void setAlwaysShowContent(boolean alwaysShowContent) {
        this.alwaysShowContent = alwaysShowContent;
    }

    public abstract Request createListRequest();

    protected Request createInitRequest() {
        return null;
    }

    public abstract LoadMoreAdapter createAdapter();

    @Override
    public void onRefresh() {
        // Back to page 1; loadData also reruns the init request when one is configured.
        pageNumber = 1;
        loadData();
    }

    @Override
    public void onReload() {
        loadData();
    }

    public void loadData() {
        if (createInitRequest() != null && getInitResponseClass() != null) {
            loadInit();
        } else {
            loadPage();
        }
    }

    protected void loadInit() {
        this.initRequest = createInitRequest();
        sendRequest(initRequest, getInitResponseClass());
    }

    @Override
    public void clearPendingHint() {
        super.clearPendingHint();
        loadData();
    }

    /**
     * Needs listRequest from onCreateView; calling this earlier dereferences null.
     */
    public void loadPage() {
        listRequest.setPageNumber("" + pageNumber);
        sendRequest(listRequest, getListResponseClass());
    }

    public abstract Class<? extends Response> getListResponseClass();

    public abstract List parseList(Response response);

    public SwipeRefreshRecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected Class<? extends Response> getInitResponseClass() {
        return null;
    }

    protected void onPreCreateView() {
    }

    protected void onViewReady() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onPreCreateView();
        // Inflated after onPreCreateView, so that hook runs before any view or binding exists.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        recyclerView = findRecyclerView(binding);
        // refreshEnabled is read only here, so setRefreshEnabled takes effect only if called
        // before onCreateView.
        recyclerView.setEnabled(refreshEnabled);
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        // Created before the load below, which uses it.
        listRequest = createListRequest();

        getLoadingView(binding).setReloadListener(this);
        recyclerView.setListener(this);

        onViewReady();

        // Without a pending hint data loads at once; with one, it loads now only if the fragment
        // is visible, via the clearPendingHint override that calls loadData.
        if (!pendingVisibleHint) {
            loadData();
        } else if (pendingVisibleHint && getUserVisibleHint()) {
            clearPendingHint();
        }

        return binding.getRoot();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        if (request == initRequest) {
            handleExtraResponse(response);
        } else if (request == listRequest) {
            handleListResponse(response);
        }
    }

    /**
     * Scrolls to the top only for a LinearLayoutManager, resets the list view, then reloads from
     * page 1, including any init request.
     */
    public void refresh() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getListView().getLayoutManager();

        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
        }

        recyclerView.reset();
        pageNumber = 1;
        loadData();
    }
}

package cn.telvobex.support.component;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.databinding.RecyclerLayoutBinding;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;
import cn.telvobex.zsmk.R;

import java.util.List;

/**
 *
 * This is a base fragment that include a pull refresh listen view which only have a list field.
 * For some business the only list is not enough, some extra operation must handle before request page data.
 * For that case an extra request can be supplied, which is sent before requesting page data.
 * If a business which only have a list just leave the extra request alone, means set it null.
 * If the extra request is not null, the extra response bean class must be provided too, or the extra request is skipped.
 */
public abstract class BaseRecyclerFragment extends BaseFragment implements LoadingMaskView.ReloadListener {

    /**
     * Holds the most recently sent init request. Responses and errors are matched to it by
     * identity. It stays null when no init request is used, and only then can an empty first page
     * show the empty view.
     */
    private Request initRequest;
    private Request listRequest;

    private RecyclerLayoutBinding binding;
    protected LoadMoreAdapter adapter;
    private SwipeRefreshRecyclerView recyclerView;

    private boolean firstLoad = true;
    private int pageNumber = 1;
    private boolean pagingEnabled = true;
    private boolean alwaysShowContent = false;

    public void setAlwaysShowContent(boolean alwaysShowContent) {
        this.alwaysShowContent = alwaysShowContent;
    }

    @Override
    public void clearPendingHint() {
        super.clearPendingHint();
        loadData();
    }

    /**
     * called before the layout is inflated
     */
    protected void onPreCreateView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * A load-more raises pageNumber before the request is sent. If that request fails, handleListFailure
     * lowers it again. A refresh resets pageNumber to 1 and also reruns the init request when one
     * is configured.
     */
    public SwipeRefreshRecyclerView.OnLoadMoreListener refreshListener = new SwipeRefreshRecyclerView.OnLoadMoreListener() {

        @Override
        public void onLoadMore() {
            pageNumber++;
            loadPage();
        }

        @Override
        public void onRefresh() {
            pageNumber = 1;
            loadData();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onPreCreateView();
        this.binding = DataBindingUtil.inflate(inflater, R.layout.base_recycler_view_fragment, container, false);
        recyclerView = binding.recyclerView;
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        listRequest = createListRequest();
        binding.loadingMaskView.setReloadListener(this);
        binding.recyclerView.setListener(refreshListener);

        onViewReady();

        // If no visibility hint is pending, data loads now. If a hint is pending and the fragment
        // is already visible, clearPendingHint triggers the load. If it is pending and not
        // visible, nothing loads until clearPendingHint is called later.
        if (!pendingVisibleHint) {
            loadData();
        } else if (pendingVisibleHint && getUserVisibleHint()) {
            clearPendingHint();
        }

        return binding.getRoot();
    }

    public void loadData() {
        // The init step runs only when both the request and its response class are non-null.
        // Otherwise the list is requested directly.
        if (createInitRequest() != null && getInitResponseClass() != null) {
            loadInit();
        } else {
            loadPage();
        }
    }

    /**
     * this method will be called when view is prepared no matter it is visible or invisible
     */
    protected void onViewReady() {
    }

    protected void loadInit() {
        this.initRequest = createInitRequest();
        sendRequest(initRequest, getInitResponseClass());
    }

    public void loadPage() {
        // listRequest is created in onCreateView, so calling this earlier throws a
        // NullPointerException. The page is sent as a decimal string, e.g. page 3 becomes "3".
        listRequest.setPageNumber("" + pageNumber);
        sendRequest(listRequest, getListResponseClass());
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // Matching is by reference to the latest request objects. A late response for an init
        // request that loadInit has since replaced matches neither and is dropped.
        if (request == initRequest) {
            handleExtraResponse(response);
        } else if (request == listRequest) {
            handleListResponse(response);
        }
    }

    protected void onResponseReceived(Response response) {
    }

    private void handleExtraResponse(Response response) {
        onResponseReceived(response);
        loadPage();
    }

    private void handleListResponse(Response response) {
        if (firstLoad) {
            binding.loadingMaskView.hide();
            firstLoad = false;
        }

        final List list = parseList(response);

        if (pageNumber == 1) {
            // An empty first page shows the empty view only when no init request was ever sent and
            // alwaysShowContent is false. Otherwise the adapter is replaced with the list, even if
            // it is null or empty.
            if ((list == null || list.size() == 0) && initRequest == null && !alwaysShowContent) {
                binding.loadingMaskView.showEmpty();
            } else {
                binding.loadingMaskView.hide();
                adapter.replaceData(list);
            }
        } else {
            adapter.addData(list);
        }

        recyclerView.finishLoadMore(true);

        // A page with fewer than 10 items is treated as the last one. For example, 10 items keeps
        // load-more active and 9 items stops it.
        if (list == null || list.size() == 0 || list.size() < 10 || !pagingEnabled) recyclerView.stopLoadMore();
    }

    /**
     * parse your response bean and get your list from the bean
     */
    public abstract List parseList(Response response);

    private void showError(String errorCode, String message) {
        // Only error code "-99" shows the message it came with. All other codes show the generic
        // error.
        if (Response.ERROR_DATA.equals(errorCode)) {
            binding.loadingMaskView.showError(message);
        } else {
            binding.loadingMaskView.showError();
        }
    }

    @Override
    public void onReload() {
        loadData();
    }

    @Override
    protected void onRequestError(Request request, String errorCode, String message) {
        if (request == initRequest) {
            showError(errorCode, message);
        } else if (request == listRequest) {
            handleListFailure();
        }
    }

    private void handleListFailure() {
        // Before the first successful list response, the whole page shows an error. After it, a
        // failed load-more undoes the page increment. For example, if page 3 fails the counter
        // returns to 2, so the next load-more asks for 3 again.
        if (this.firstLoad) {
            binding.loadingMaskView.showError();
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

    /**
     * Scrolls to the first item, resets the list state and reloads from page 1, including the init
     * request when one is configured.
     */
    public void resetToTop() {

        RecyclerView.LayoutManager layoutManager = recyclerView.getListView().getLayoutManager();

        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
        }

        recyclerView.reset();
        pageNumber = 1;
        loadData();
    }

    public SwipeRefreshRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setListBackground(int color) {
        // color is a color resource id resolved through getResources(), not an ARGB value.
        binding.recyclerView.setBackgroundColor(getResources().getColor(color));
    }

    // you must implement these follow abstract metods//

    /**
     * create your data list adapter which hand your data bind
     */
    public abstract LoadMoreAdapter createAdapter();

    /**
     * return your request for requesting data
     */
    public abstract Request createListRequest();

    /**
     * return your response bean for parse response
     */
    public abstract Class<? extends Response> getListResponseClass();

    /**
     * if your service need two request for this page, set your first extra request
     * if just need one request, then just return null
     */
    protected Request createInitRequest() {
        return null;
    }


    /**
     * if you just need one request, just return null
     * if you need two for this page and set it before, then must set another response class for the extra response
     */
    protected Class<? extends Response> getInitResponseClass() {
        return null;
    }

}

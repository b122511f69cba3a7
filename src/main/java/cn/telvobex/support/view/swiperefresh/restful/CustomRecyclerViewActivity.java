/*
 * Runs the paged list flow in an activity whose layout is chosen by the subclass. The subclass
 * supplies the layout id, the list view and the loading mask from its own binding type. onCreate
 * binds the layout and wires the adapter and listeners, and a presenter set through setPresenter
 * answers refresh, reload and load-more. showData and the error callbacks switch between the mask
 * and the list footer based on firstLoad. Unlike the fixed-layout classes, this one exposes
 * setEmptyStateEnabled, and a reload error always shows the mask.
 */
package cn.telvobex.support.view.swiperefresh.restful;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.List;

public abstract class CustomRecyclerViewActivity<VDB extends ViewDataBinding> extends BaseActivity implements LoadingMaskView.ReloadListener, SwipeRefreshRecyclerView.OnLoadMoreListener, RecyclerContract.ListViewContract {

    /**
     * Typed to the subclass's binding. It is assigned in onCreate and passed back to the
     * subclass's lookup methods.
     */
    protected VDB binding;

    private SwipeRefreshRecyclerView recyclerView;

    private RecyclerContract.ListPresenter presenter;

    protected LoadMoreAdapter adapter;

    private boolean firstLoad = true;

    private boolean hasMore = true;
    private boolean pendingLoad = false;
    /**
     * Set through setEmptyStateEnabled. When true, an empty first page reaches the adapter, and
     * the presenter's refresh goes through its reload source.
     */
    private boolean emptyStateEnabled = false;

    public abstract int getLayoutId();

    /**
     * Called again on every mask update rather than cached, so it should return the same view for
     * a given binding.
     */
    public abstract LoadingMaskView getLoadingMaskView(VDB binding);

    public abstract LoadMoreAdapter createAdapter();

    /**
     * Called once in onCreate, and the result is kept in recyclerView for all later list calls.
     */
    public abstract SwipeRefreshRecyclerView findRecyclerView(VDB binding);

    public SwipeRefreshRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void showData(int page, Response result) {
        if (firstLoad) {
            getLoadingMaskView(binding).hide();
            firstLoad = false;
        }

        List mList = presenter.extractItems(page, result);
        if (page == 1) {
            if (mList.size() == 0 && !emptyStateEnabled) {
                getLoadingMaskView(binding).showEmpty();
            } else {
                getLoadingMaskView(binding).hide();
                adapter.replaceData(mList);
            }
        } else {
            adapter.addData(mList);
        }
        recyclerView.finishLoadMore(true);

        // fewer than a full page of items means there is nothing more to load
        if (mList == null || mList.size() == 0 || mList.size() < 10 || !hasMore) {
            stopRefreshing();
        }
    }

    protected void onDataArrived(Response result) {
    }

    @Override
    public void setPresenter(RecyclerContract.ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isEmptyStateEnabled() {
        return emptyStateEnabled;
    }

    @Override
    public void onLoadMore() {
        presenter.loadPage(false);
    }

    @Override
    public void onReloadSuccess(Response result) {
        // The subclass handles the reload response first, and then page 1 is fetched from the
        // start.
        onDataArrived(result);
        presenter.loadPage(true);
    }

    /**
     * Must be set before the presenter's refresh to take effect, because refresh reads it through
     * isEmptyStateEnabled each time.
     */
    public void setEmptyStateEnabled(boolean emptyStateEnabled) {
        this.emptyStateEnabled = emptyStateEnabled;
    }

    @Override
    public void onReload() {
        presenter.refresh();
    }

    public void stopRefreshing() {
        recyclerView.stopLoadMore();
    }

    @Override
    public void onReloadError() {
        // Shows the mask error whether or not data was already loaded. This differs from
        // onLoadError, which only does so before the first page.
        getLoadingMaskView(binding).showError();
    }

    @Override
    public void onLoadError() {
        if (firstLoad) {
            getLoadingMaskView(binding).showError();
        } else {
            recyclerView.finishLoadMore(false);
        }
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    protected void beforeSetup() {
    }

    protected void afterSetup() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        beforeSetup();

        // getLayoutId must name a layout whose generated binding is VDB. The later lookups cast
        // nothing and depend on that match.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        recyclerView = findRecyclerView(binding);
        adapter = createAdapter();

        recyclerView.setAdapter(adapter);
        getLoadingMaskView(binding).setReloadListener(this);
        recyclerView.setListener(this);
        setupToolbar(binding, true);
        // Runs last, with binding, recyclerView and adapter assigned.
        afterSetup();
    }
}

/*
 * Hosts a paged list screen in an activity. onCreate binds the layout, asks the subclass for an
 * adapter, and registers this class as the loading mask's reload listener and as the list's
 * load-more listener. A presenter, handed in through setPresenter, is asked for data on refresh,
 * reload and load-more, and it calls back showData or one of the error methods. The firstLoad flag
 * decides where results and errors appear: on the full-screen mask before any data has arrived,
 * and in the list footer or a toast afterwards. The refresh, reload and load-more callbacks all
 * dereference presenter, so setPresenter must run before the user can trigger them.
 */
package cn.telvobex.support.view.swiperefresh.restful;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.DrawableRes;

import cn.telvobex.feparks.databinding.RecyclerActivityBinding;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;
import cn.telvobex.zsmk.R;

import java.util.List;

public abstract class BaseRecyclerViewActivity extends BaseActivity implements LoadingMaskView.ReloadListener, SwipeRefreshRecyclerView.OnLoadMoreListener, RecyclerContract.ListViewContract {

    /**
     * Binding for the layout set in onCreate. It is null until onCreate runs, so setBackgroundRes
     * and every mask call depend on onCreate having happened first.
     */
    public RecyclerActivityBinding binding;

    private SwipeRefreshRecyclerView recyclerView;

    private RecyclerContract.ListPresenter presenter;

    protected LoadMoreAdapter adapter;

    /**
     * Stays true until the first showData call. While it is true, failures go to the full-screen
     * mask rather than to the list.
     */
    private boolean firstLoad = true;

    private boolean hasMore = true;
    private boolean pendingLoad = false;
    /**
     * When true, an empty first page goes to the adapter instead of the empty mask. The presenter
     * reads it through isEmptyStateEnabled to decide whether refresh fetches the reload source
     * first.
     */
    private boolean emptyStateEnabled = false;

    /**
     * Called once from onCreate, after binding is assigned. showData feeds the returned adapter
     * through replaceData and addData.
     */
    public abstract LoadMoreAdapter createAdapter();

    public void setBackgroundRes(@DrawableRes int res) {
        binding.recyclerView.setBackgroundResource(res);
    }

    @Override
    public void showData(int page, Response result) {
        if (firstLoad) {
            binding.loadingMaskView.hide();
            firstLoad = false;
        }

        List mList = presenter.extractItems(page, result);
        if (page == 1) {
            if (mList.size() == 0 && !emptyStateEnabled) {
                binding.loadingMaskView.showEmpty();
            } else {
                binding.loadingMaskView.hide();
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
        // The subclass sees the reload response before page 1 is requested again from the start.
        onDataArrived(result);
        presenter.loadPage(true);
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
        // Before any data is shown, the mask's error state offers a retry. After that, the loaded
        // list stays on screen and only a toast reports the failure.
        if (firstLoad) {
            binding.loadingMaskView.showError();
        } else {
            ToastUtils.showToast("刷新失败");
        }
    }

    @Override
    public void onLoadError() {
        // A failed later page only marks the footer's load as unsuccessful and keeps the items
        // already shown.
        if (firstLoad) {
            binding.loadingMaskView.showError();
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

        // Runs before the layout is bound, so a subclass can prepare state that createAdapter
        // needs.
        beforeSetup();

        binding = DataBindingUtil.setContentView(this, R.layout.base_recycler_view_activity);
        recyclerView = binding.recyclerView;
        // The adapter must exist before setAdapter is called. createAdapter may already use
        // binding, which is assigned at this point.
        adapter = createAdapter();

        recyclerView.setAdapter(adapter);
        binding.loadingMaskView.setReloadListener(this);
        binding.recyclerView.setListener(this);
        setupToolbar(binding, true);
        // Runs last, when binding, recyclerView and adapter are all set.
        afterSetup();
    }
}

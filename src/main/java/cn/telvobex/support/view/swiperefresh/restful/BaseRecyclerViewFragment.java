/*
 * Runs the same paged list flow as the activity version, but inside a fragment. onCreateView
 * inflates the layout without attaching it, builds the adapter and registers the reload and
 * load-more listeners, then returns the root view. A presenter given through setPresenter serves
 * refresh, reload and load-more requests and reports back through showData and the error
 * callbacks. The firstLoad flag sends early failures to the full-screen mask and later ones to the
 * footer or a toast. reloadFirstPage clears the list's loading state and then asks for page 1
 * again.
 */
package cn.telvobex.support.view.swiperefresh.restful;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.databinding.RecyclerLayoutBinding;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;
import cn.telvobex.zsmk.R;

import java.util.List;

public abstract class BaseRecyclerViewFragment extends BaseFragment implements LoadingMaskView.ReloadListener, SwipeRefreshRecyclerView.OnLoadMoreListener, RecyclerContract.ListViewContract {

    /**
     * Assigned in onCreateView. Any use before the view is created finds it null.
     */
    public RecyclerLayoutBinding binding;

    private SwipeRefreshRecyclerView recyclerView;

    private RecyclerContract.ListPresenter presenter;

    protected LoadMoreAdapter adapter;

    /**
     * Switches to false on the first showData call. Until then, failures are shown on the mask
     * instead of in the list.
     */
    private boolean firstLoad = true;

    private boolean hasMore = true;
    private boolean pendingLoad = false;
    /**
     * When true, an empty first page is passed to the adapter rather than showing the empty mask.
     * The presenter also reads it to route refresh through its reload source.
     */
    private boolean emptyStateEnabled = false;

    public abstract LoadMoreAdapter createAdapter();

    @Override
    public void showData(int page, Response result) {
        if (firstLoad) {
            binding.loadingMaskView.hide();
            firstLoad = false;
        }

        // Converting the response into this page's items is left to the presenter.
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
        if (firstLoad) {
            binding.loadingMaskView.showError();
        } else {
            ToastUtils.showToast("刷新失败");
        }
    }

    @Override
    public void onLoadError() {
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

    /**
     * Resets the list's loading state before requesting page 1, so load-more can run again after
     * an earlier stop.
     */
    public void reloadFirstPage() {
        recyclerView.reset();
        presenter.loadPage(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation, so a subclass can set up state that createAdapter relies on.
        beforeSetup();
        // Passing false leaves attaching the view to the fragment host, which adds the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.base_recycler_view_fragment, container, false);

        recyclerView = binding.recyclerView;
        adapter = createAdapter();

        recyclerView.setAdapter(adapter);
        binding.loadingMaskView.setReloadListener(this);
        binding.recyclerView.setListener(this);
        // Runs once binding, recyclerView and adapter are all assigned.
        afterSetup();

        return binding.getRoot();
    }
}

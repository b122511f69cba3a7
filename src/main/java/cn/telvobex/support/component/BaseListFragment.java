/*
 * Paged list fragment in which the subclass supplies the request, response class, adapter and
 * parser. onCreateView creates the adapter and the request once and loads page 1 straight away.
 * pageNumber is shared by the refresh listener, loadPage and the error handler: a refresh resets
 * it to 1, load-more increments it, and a failed load-more steps it back. Responses and errors for
 * any other request object are ignored. loadingMaskView covers the first load and can show an
 * empty or error state, and its reload button calls loadPage again.
 */
package cn.telvobex.support.component;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import cn.telvobex.feparks.databinding.ListFragmentBinding;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshListView;
import cn.telvobex.zsmk.R;

import java.util.List;

public abstract class BaseListFragment extends BaseFragment implements LoadingMaskView.ReloadListener {

	private ListFragmentBinding binding;

	private SwipeRefreshListView refreshListView;

	protected BaseListAdapter adapter;

	private Request request;

	private boolean firstLoad = true;

	/**
	 * One-based page index; it is written into the request on every load.
	 */
	private int pageNumber = 1;

	private boolean hasMore = true;

	@Override
	protected void onResponse(Request request, Response response) {
		// Compared by identity against the request created in onCreateView. Others, such as the
		// LogoutRequest sent by logout(), pass through the same hook and stop here.
		if(request!=this.request) return;

		if (firstLoad) {
			binding.loadingMaskView.hide();
			firstLoad = false;
		}

		List list = parseList(response);
		// Page 1 replaces all items, or shows the empty view when the list is null or empty. Later
		// pages are appended.
		if (pageNumber == 1) {
			if( list!=null&&list.size() != 0 ){
				binding.loadingMaskView.hide();
				adapter.resetItems(list);
			} else {
				//显示空数据界面，例如：当前界面没有搜索结果。
				binding.loadingMaskView.showEmpty();
			}
		} else {
			adapter.addItems(list);
		}

		refreshListView.finishLoadMore(true);
		// Example: page 3 returning 7 items, which is fewer than 10, hides the footer so no
		// further page is offered.
		if (list == null || list.size() == 0 || list.size() < 10 || !hasMore) {
			refreshListView.hideFooter();
		}
	}

	@Override
	protected void onRequestError(Request request, String errorCode, String errorMessage) {
		// This override does not call the BaseFragment version, so there is no re-login dialog and
		// no loading dismissal here.
		if(request!=this.request) return;

		if(firstLoad){
			binding.loadingMaskView.showError();
		}else{
			// Undoes the load-more increment. If moving from page 2 to 3 fails, the index returns
			// to 2, so the next load-more asks for page 3 again. A failed refresh stays at 1.
			if(pageNumber != 1){
				pageNumber --;
			}
			refreshListView.finishLoadMore(false);
		}
		if(StringUtils.isNotEmpty(errorMessage)){
			Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
		}
	}

	protected void onBeforeInflate (){

	}

	@Override
	public void onReload() {
		loadPage();
	}

	public abstract Request createRequest();

	public abstract Class<? extends Response> getResponseClass();

	public abstract BaseListAdapter createAdapter();

	protected void onViewReady() {
	}

	public abstract List parseList(Response response);

	public void loadPage() {
		// The same request object is reused for every page; only its page number changes.
		request.setPageNumber(pageNumber + "");
		sendRequest(request, getResponseClass());
	}

	public ListView getListView() {
		return refreshListView.getListView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Order matters: the adapter exists before the request is created, and onViewReady runs
		// before the first loadPage sends anything.
		onBeforeInflate();
		binding = DataBindingUtil.inflate(inflater, R.layout.base_list_fragment, container, false);
		binding.setFragment(this);
		refreshListView = binding.listView;
		adapter = createAdapter();
		refreshListView.setAdapter(adapter);
		request = createRequest();
		binding.loadingMaskView.setReloadListener(this);
		onViewReady();
		loadPage();
		return binding.getRoot();
	}

	/**
	 * onRefresh restarts from page 1, and onLoadMore advances one page before loading.
	 */
	public SwipeRefreshListView.OnLoadMoreListener refreshListener = new SwipeRefreshListView.OnLoadMoreListener() {

		@Override
		public void onRefresh() {
			pageNumber = 1;
			loadPage();
		}

		@Override
		public void onLoadMore() {
			pageNumber++;
			loadPage();
		}
	};

}

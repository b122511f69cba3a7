/*
 * Shows the comment entries to fill in, using a CommentAddAdapter inside a swipe-refresh recycler
 * view. Each time the fragment resumes, it asks the hosting CommentsAddActivity to load order
 * items, and the host is expected to pass the result back through setComments. Pull-to-refresh
 * only stops the refresh indicator, and load-more does nothing.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.RecyclerLayoutBinding;
import cn.telvobex.feparks.function.resourcev5.adapter.CommentAddAdapter;
import cn.telvobex.feparks.model.vo.resourcev5.CommentAddVO;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import java.util.ArrayList;

public class CommentAddFragment extends BaseFragment {

    private RecyclerLayoutBinding binding;

    protected LoadMoreAdapter adapter;

    private SwipeRefreshRecyclerView recyclerView;

    public static CommentAddFragment newInstance() {
        return new CommentAddFragment();
    }

    public void setComments(ArrayList<CommentAddVO> items) {
        // Creates an adapter when setComments is called before onCreateView has built one.
        if (adapter == null)
            adapter = new CommentAddAdapter(getActivity());
        adapter.updateFooterState(2);
        adapter.replaceData(items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.base_recycler_view_fragment, container, false);
        recyclerView = binding.recyclerView;
        // The loading mask is hidden at once because the data arrives through setComments rather
        // than through a request made here.
        binding.loadingMaskView.hide();
        // onCreateView always builds a new adapter and attaches it to the recycler view, and
        // setComments then fills that adapter.
        adapter = new CommentAddAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setListener(new SwipeRefreshRecyclerView.OnLoadMoreListener() {

            @Override
            public void onRefresh() {
                recyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {

            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The host activity must be a CommentsAddActivity; any other host throws a
        // ClassCastException here.
        CommentsAddActivity activity = (CommentsAddActivity) getActivity();
        activity.loadOrderItems();
    }

}

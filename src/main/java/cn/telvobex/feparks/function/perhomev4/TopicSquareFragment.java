/*
 * Runs the topic square screen. The init and list loads both use HomeSquareRequest: each
 * HomeSquareResponse fills the header (banner and square types), and its new-topic list fills the
 * rows. The tabs exist twice, once in the fragment's own layout and once as a row inside
 * TopicSquareAdapter, and a tab tap restyles both copies and scrolls the list to the tab row. A
 * delete goes through a confirm dialog whose payload is the topic id, then a TopicDelRequest,
 * while a follow toggle sends a TopicFollowRequest at once. Both results return through
 * onResponse, which updates the adapter rows directly.
 */
package cn.telvobex.feparks.function.perhomev4;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicListBinding2;
import cn.telvobex.feparks.function.perhomev4.adapter.TopicSquareAdapter;
import cn.telvobex.feparks.function.topicv4.TopicAddActivity;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.homepage.HomeSquareRequest;
import cn.telvobex.feparks.model.protocol.homepage.HomeSquareResponse;
import cn.telvobex.feparks.model.protocol.topic.TopicDelRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicFollowRequest;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseBindingListFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Views come from per_topic_main_list bound as TopicListBinding2, and every use of the inherited
 * binding field casts to that type, so the layout and the binding class must stay matched.
 */
public class TopicSquareFragment extends BaseBindingListFragment {

    /**
     * Set in createAdapter, then dereferenced by updateTabStyle, onResponse and
     * onResponseReceived.
     */
    private TopicSquareAdapter squareAdapter;
    /**
     * Offset added by getTabScrollPosition for any tab other than 0.
     */
    private int headerItemCount;

    /**
     * Used by the fragment's own tab views and by the adapter's tab row, so both react the same to
     * a tap: type 0 is the new tab and any other value is the hot tab.
     */
    private void selectTab(int type) {
        scrollToTab(type);
        updateTabStyle(type);

    }

    private void updateTabStyle(int tabType) {
        // Styles the fragment's own tabs first, then the adapter's tab row. getTabBinding() is
        // null until the adapter has created its tab row, so before that the second half throws;
        // the exception is caught here, and only the fragment's tabs end up styled.
        try {
            // Tab的选定样式
            if (tabType == 0) {
                ((TopicListBinding2) binding).tabHotIndicator.setVisibility(View.GONE);
                ((TopicListBinding2) binding).tabNewIndicator.setVisibility(View.VISIBLE);
                ((TopicListBinding2) binding).tabNew.setTextColor(ThemeDrawables.getTextColor());
                ((TopicListBinding2) binding).tabHot.setTextColor(getResources().getColor(R.color.secondary_text));

                squareAdapter.getTabBinding().tabHotIndicator.setVisibility(View.GONE);
                squareAdapter.getTabBinding().tabNewIndicator.setVisibility(View.VISIBLE);
                squareAdapter.getTabBinding().tabNew.setTextColor(ThemeDrawables.getTextColor());
                squareAdapter.getTabBinding().tabHot.setTextColor(getResources().getColor(R.color.secondary_text));
            } else {
                ((TopicListBinding2) binding).tabNewIndicator.setVisibility(View.GONE);
                ((TopicListBinding2) binding).tabHotIndicator.setVisibility(View.VISIBLE);
                ((TopicListBinding2) binding).tabNew.setTextColor(getResources().getColor(R.color.secondary_text));
                ((TopicListBinding2) binding).tabHot.setTextColor(ThemeDrawables.getTextColor());

                squareAdapter.getTabBinding().tabNewIndicator.setVisibility(View.GONE);
                squareAdapter.getTabBinding().tabHotIndicator.setVisibility(View.VISIBLE);
                squareAdapter.getTabBinding().tabNew.setTextColor(getResources().getColor(R.color.secondary_text));
                squareAdapter.getTabBinding().tabHot.setTextColor(ThemeDrawables.getTextColor());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scrollToTab(int type) {
        // The cast assumes the list uses a LinearLayoutManager. scrollToPositionWithOffset places
        // the target row 40dp from the list's top edge instead of flush with it; for example, tab
        // 0 puts position 2 at 40dp.
        final LinearLayoutManager lm = (LinearLayoutManager) ((TopicListBinding2) binding).listView.getListView().getLayoutManager();
        // Scroll to the pinned Tab items
        lm.scrollToPositionWithOffset(getTabScrollPosition(type), ScreenUtils.dpToPxRounded(40));

    }

    public static TopicSquareFragment newInstance() {
        TopicSquareFragment fragment = new TopicSquareFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initTabListeners() {
        // Applies the tab-0 style before any tap, so the new tab starts selected; no scroll
        // happens at this point.
        updateTabStyle(0);
        ((TopicListBinding2) binding).tabNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });

        ((TopicListBinding2) binding).tabHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });
    }

    public int getTabScrollPosition(int type) {
        // Gives 2 for type 0 and otherwise 2 plus headerItemCount; with headerItemCount 3, type 1
        // gives position 5.
        return type == 0 ? 2 : 2 + headerItemCount;
    }

    @Override
    public LoadingMaskView getLoadingView(ViewDataBinding binding) {
        return getLoadingMaskView((TopicListBinding2) binding);
    }

    public SwipeRefreshRecyclerView getRecyclerView(TopicListBinding2 binding) {
        return binding.listView;
    }

    @Override
    public List parseList(Response response) {
        // Rows come only from the response's new-topic list. The cast holds because
        // getListResponseClass declares HomeSquareResponse.
        return ((HomeSquareResponse) response).getNewTopicList();
    }

    @Override
    public void onConfirmed(int requestCode, Object object) {
        // The only confirm dialog shown here is the delete one, so requestCode is not checked;
        // object is the topic id given as the dialog payload, turned back into a string for the
        // request.
        super.onConfirmed(requestCode, object);
        TopicDelRequest request = new TopicDelRequest();
        request.setTid(object.toString());
        sendRequest(request, Response.class);
        // The loading mask shown here is dismissed in onResponse.
        showDefaultLoading();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Dismissed first so the mask from either request closes. For a delete, the toast shows
        // the response's message and the row is removed by the id kept on the request, not by
        // anything read from the response.
        dismissLoading();
        if (request instanceof TopicDelRequest) {
            ToastUtils.showToast(response.getErrorMessage());
            squareAdapter.removeTopic(((TopicDelRequest) request).getTid());
        } else if (request instanceof TopicFollowRequest) {
            dismissLoading();
            TopicFollowRequest followRequest = ((TopicFollowRequest) request);
            // The new follow state is taken from the request that was sent, so the adapter gets
            // the value chosen in onFollowToggle.
            squareAdapter.updateFollow(followRequest.getTid(), followRequest.getIs_follow());
        }
    }

    @Override
    public SwipeRefreshRecyclerView findRecyclerView(ViewDataBinding binding) {
        return getRecyclerView((TopicListBinding2) binding);
    }

    public LoadingMaskView getLoadingMaskView(TopicListBinding2 binding) {
        return binding.loadingMaskView;
    }

    @Override
    protected void onResponseReceived(Response response) {
        super.onResponseReceived(response);

        // The cast holds because both getInitResponseClass and getListResponseClass declare
        // HomeSquareResponse.
        HomeSquareResponse rsp = (HomeSquareResponse) response;

        // Refills the banner and square-type header on each response, so the adapter's header view
        // must already have been created.
        squareAdapter.bindHeader(rsp);
        // TopicFragment receives the square types through a static setter. The add button below
        // shows only when park_open_topic is exactly "1"; any other value, null included, hides
        // it.
        TopicFragment.setSquareTypes(rsp.getSquareTypeList());
        ((TopicListBinding2) binding).addTopic.setVisibility("1".equals(rsp.getPark_open_topic()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.per_topic_main_list;

    }

    @Override
    public Request createListRequest() {
        return new HomeSquareRequest();
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return HomeSquareResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // Handed to the adapter's tab row: a click on R.id.tab_new selects tab 0, and a click on
        // any other view selects tab 1.
        squareAdapter = new TopicSquareAdapter(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tab_new) {
                    selectTab(0);
                } else {
                    selectTab(1);
                }
            }
        });

        squareAdapter.setActionListener(new TopicSquareAdapter.SquareAdapterListener() {
            @Override
            public void onDelete(TopicVO topic) {
                // Request code 0 and the topic id come back to onConfirmed once the user confirms.
                showConfirmDialog(getString(R.string.del_topic_confirm), 0, topic.getId());
            }

            @Override
            public void onFollowToggle(TopicVO topic) {
                TopicFollowRequest request = new TopicFollowRequest();
                request.setTid(topic.getId());
                // Sends the opposite of the current state: "1" becomes "0", and anything else,
                // including null, becomes "1". The row stays unchanged until the response reaches
                // onResponse.
                request.setIs_follow("1".equals(topic.getIs_follow()) ? "0" : "1");
                sendRequest(request, Response.class);
                showDefaultLoading();
            }
        });

        return squareAdapter;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();

        // Registering lets EventBus deliver posted DelayedEvent objects to onEventMainThread on
        // the main thread.
        EventBus.getDefault().register(this);

        ((TopicListBinding2) binding).addTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = TopicAddActivity.createIntent(getActivity());
                startActivity(intent);
            }
        });

        ((TopicListBinding2) binding).addTopic.setBackgroundTintList(ThemeDrawables.createColorStateList(Color.parseColor("#1b4f60"), ThemeDrawables.getTextColor()));
        // Runs after the listeners above; it also styles the adapter's tab row if that row exists
        // yet.
        initTabListeners();
    }

    @Override
    protected Request createInitRequest() {
        return new HomeSquareRequest();
    }

    @Override
    protected Class<? extends Response> getInitResponseClass() {
        return HomeSquareResponse.class;
    }

    /**
     * Every event first stops the current fling. Value 5 only reloads; value 8 also resets the
     * tabs to the new-tab style, without scrolling. Any other value does nothing more.
     */
    public void onEventMainThread(DelayedEvent event) {
        ((TopicListBinding2) binding).listView.getListView().stopScroll();
        if (event.getValue() == 5) { //刷新界面

            refresh();
        } else if (event.getValue() == 8) {//tab显示新发表
            ((TopicListBinding2) binding).listView.getListView().stopScroll();
            updateTabStyle(0);
            refresh();
        }
    }
}

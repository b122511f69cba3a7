/*
 * Pages through one user's topics and reloads the list after a delete. newInstance puts the user
 * id and the home-page flag into the arguments. createListRequest reads the id for every
 * PersonTopicListRequest, and createAdapter reads the flag to decide whether avatar taps are
 * handled. A long-press delete sends a TopicDelRequest, and onResponse reloads the list from the
 * top once that request completes.
 */
package cn.telvobex.feparks.function.find;

import android.os.Bundle;

import cn.telvobex.feparks.function.find.adapter.TopicAdapter;
import cn.telvobex.feparks.function.personalhome.HomePageActivity;
import cn.telvobex.feparks.model.protocol.PersonTopicListRequest;
import cn.telvobex.feparks.model.protocol.TopicDelRequest;
import cn.telvobex.feparks.model.protocol.TopicListResponse;
import cn.telvobex.feparks.model.vo.TopicVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/**
 * Topics one user has published, shown on that user's home page. The author may delete a topic
 * by long press. Avatar taps open the author's home page unless the list already sits on it.
 */
public class TopicListFragment extends BaseRecyclerFragment implements TopicAdapter.OnTopicDeleteListener,
        TopicAdapter.OnTopicActionListener {

    private static String USER_ID_KEY = "userid";
    private static String ON_HOME_PAGE_KEY = "onHomePage";

    public static TopicListFragment newInstance(String userId, boolean onHomePage) {
        TopicListFragment fragment = new TopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_KEY, userId);
        bundle.putBoolean(ON_HOME_PAGE_KEY, onHomePage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Request createListRequest() {
        // The second argument is a fixed "1", the same for every page and user.
        return new PersonTopicListRequest(getArguments().getString(USER_ID_KEY), "1");
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return TopicListResponse.class;
    }

    @Override
    public List parseList(Response response) {
        return ((TopicListResponse) response).getTopicList();
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        TopicAdapter adapter = new TopicAdapter(getActivity());
        adapter.setDeleteListener(this);
        // With no action listener set, avatar taps have no handler, so a home page never opens a
        // copy of itself.
        if (!getArguments().getBoolean(ON_HOME_PAGE_KEY)) {
            adapter.setActionListener(this);
        }
        return adapter;
    }

    @Override
    public void onTopicAction(TopicVO topicVO) {
        startActivity(HomePageActivity.createIntent(getActivity(), topicVO.getReleaseuserid()));
    }

    @Override
    public void onTopicDelete(TopicVO topicVO) {
        TopicDelRequest request = new TopicDelRequest();
        // The delete carries a fixed type "1" together with the topic id.
        request.setType("1");
        request.setId(topicVO.getId());
        // Sent through the fragment's own request path, so the reply arrives in onResponse below.
        sendRequest(request, Response.class);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Only the delete triggers a reload; other responses are left to the base class.
        if (request instanceof TopicDelRequest) {
            resetToTop();
        }
    }
}

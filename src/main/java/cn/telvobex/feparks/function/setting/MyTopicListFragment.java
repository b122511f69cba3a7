/*
 * Shows a paged topic list on top of BaseRecyclerFragment. createListRequest builds a
 * MyTopicListRequest from the stored type, and parseList pulls the topics out of the
 * TopicListResponse named by getListResponseClass. The adapter reports deletes, actions and item
 * events back to this fragment. A delete sends a TopicDelRequest; when its response arrives, and
 * also on PublishSuccessEvent, resetToTop is called.
 */
package cn.telvobex.feparks.function.setting;

import cn.telvobex.feparks.function.find.adapter.TopicAdapter;
import cn.telvobex.feparks.function.personalhome.HomePageActivity;
import cn.telvobex.feparks.model.holder.PublishSuccessEvent;
import cn.telvobex.feparks.model.protocol.MyTopicListRequest;
import cn.telvobex.feparks.model.protocol.TopicDelRequest;
import cn.telvobex.feparks.model.protocol.TopicListResponse;
import cn.telvobex.feparks.model.vo.TopicVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import android.os.Bundle;

import java.util.List;

/**
 * 我的主题
 */
public class MyTopicListFragment extends BaseRecyclerFragment implements TopicAdapter.OnTopicActionListener, TopicAdapter.OnTopicDeleteListener, TopicAdapter.TopicItemListener {

    /**
     * Argument key written by newInstance and read back in createListRequest; both must use this
     * same constant.
     */
    private static final String ARG_TYPE = "userId";

    /**
     * Set through newInstance, restored from the arguments after recreation, and passed to every list request.
     */
    private String type;

    public static MyTopicListFragment newInstance(String type) {
        MyTopicListFragment fragment = new MyTopicListFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public List parseList(Response response) {
        // The cast holds because getListResponseClass declares TopicListResponse as the list
        // response type.
        return ((TopicListResponse) response).getTopicList();
    }

    @Override
    public void onTopicDelete(TopicVO topicVO) {
        TopicDelRequest request = new TopicDelRequest();
        // The delete reply is parsed as a plain Response; only its arrival is used, in onResponse.
        request.setType("1");
        request.setId(topicVO.getId());
        sendRequest(request, Response.class);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // Base handling runs first for every response; only delete responses add a resetToTop
        // call.
        super.onResponse(request, response);
        if (request instanceof TopicDelRequest) {
            resetToTop();
        }
    }

    @Override
    public Request createListRequest() {
        // The field is empty after the fragment is recreated, so it is read back from the
        // arguments once. If there are no arguments it stays null, and null goes into the request.
        if (type == null && getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
        }
        return new MyTopicListRequest(type);
    }

    @Override
    public void onTopicAction(TopicVO topicVO) {
        // Opens the home page of the topic's releasing user.
        startActivity(HomePageActivity.createIntent(getActivity(), topicVO.getReleaseuserid()));
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return TopicListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // Registers this fragment as all three adapter callbacks, which is how deletes and actions
        // reach the methods above.
        TopicAdapter adapter = new TopicAdapter(getActivity());
        adapter.setDeleteListener(this);
        adapter.setListener(this);
        adapter.setActionListener(this);
        return adapter;
    }

    public void onEventMainThread(PublishSuccessEvent event) {
        resetToTop();
    }
}

/*
 * Shows one user's topics as a paged list and lets the viewer delete a topic or toggle following
 * it. The base fragment sends the request from createListRequest, decodes it as
 * MyTopicListResponse and passes it to parseList. The adapter listener starts either a delete,
 * through a confirm dialog whose answer arrives in onConfirmed, or a follow request. onResponse
 * then patches the adapter in place from the fields of the request that was sent, without
 * reloading the list.
 */
package cn.telvobex.feparks.function.topicv4;

import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.perhomev4.adapter.TopicAdapter;
import cn.telvobex.feparks.model.protocol.topic.MyTopicListRequest;
import cn.telvobex.feparks.model.protocol.topic.MyTopicListResponse;
import cn.telvobex.feparks.model.protocol.topic.TopicDelRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicFollowRequest;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class MyTopicListFragment extends BaseRecyclerFragment {

    /**
     * The user id is stored under the "PARAM" argument key, which createListRequest reads back, so
     * the fragment needs these arguments set before its list is requested.
     */
    public static MyTopicListFragment newInstance(String userId) {
        MyTopicListFragment fragment = new MyTopicListFragment();
        Bundle args = new Bundle();
        args.putString("PARAM", userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set only when createAdapter runs; onResponse uses it to remove or update rows after delete
     * and follow requests.
     */
    private TopicAdapter adapter;

    @Override
    protected void onViewReady() {
        super.onViewReady();
        setListBackground(R.color.bg_2);
    }

    @Override
    public Request createListRequest() {
        return new MyTopicListRequest(getArguments().getString("PARAM"));
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return MyTopicListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        adapter = new TopicAdapter(getActivity());
        adapter.setTopicListener(new TopicAdapter.TopicAdapterListener() {
            @Override
            public void onDelete(TopicVO topic) {
                // The topic id goes along as the dialog item with request code 0 and comes back to
                // onConfirmed, which sends the delete.
                showConfirmDialog(getString(R.string.del_topic_confirm), 0, topic.getId());
            }

            @Override
            public void onFollowToggle(TopicVO bean) {
                TopicFollowRequest request = new TopicFollowRequest();
                request.setTid(bean.getId());
                // Requests the opposite of the current state: a topic whose is_follow is "1" sends
                // "0", and any other value, null included, sends "1".
                request.setIs_follow("1".equals(bean.getIs_follow()) ? "0" : "1");
                sendRequest(request, Response.class);
                showDefaultLoading();
            }
        });
        return adapter;
    }

    @Override
    public List parseList(Response response) {
        MyTopicListResponse listResponse = (MyTopicListResponse) response;
        return listResponse.getTopicList();
    }

    @Override
    protected void onResponse(Request originRequest, Response response) {
        // The branches below key off the class of the original request, because both delete and
        // follow answers are decoded as plain Response objects.
        super.onResponse(originRequest, response);
        if (originRequest instanceof TopicDelRequest) {
            dismissLoading();
            ToastUtils.showToast(response.getErrorMessage());
            // The row to drop is found by the tid of the sent request, so the list changes without
            // a refetch.
            adapter.removeTopic(((TopicDelRequest) originRequest).getTid());
        } else if (originRequest instanceof TopicFollowRequest) {
            dismissLoading();
            TopicFollowRequest request = (TopicFollowRequest) originRequest;
            // The new state is the is_follow value that was asked for in the request, not a value
            // read from the response.
            adapter.updateFollow(request.getTid(), request.getIs_follow());
        }
    }

    @Override
    public void onConfirmed(int requestCode, Object item) {
        super.onConfirmed(requestCode, item);
        TopicDelRequest request = new TopicDelRequest();
        // The item is the topic id passed to showConfirmDialog; the request code is not checked,
        // so any confirmation here sends a delete.
        request.setTid(item.toString());
        sendRequest(request, Response.class);
        showDefaultLoading();
    }

}

/*
 * Lists the topics of one channel, passed in as a parcelable SquareTypeVO, and lets the user add a
 * topic when the channel allows it, delete topics and toggle following. The list request is built
 * from the channel's id and model id, and parseItems decodes it. Adapter callbacks start either a
 * delete, through a confirmation dialog answered in onConfirm, or a follow request. onResponse
 * then patches the adapter from the request that was sent. The activity also listens on the
 * default EventBus and reloads from the top when a DelayedEvent with value 5 arrives.
 */
package cn.telvobex.feparks.function.topicv4;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicListBinding;
import cn.telvobex.feparks.function.perhomev4.adapter.TopicAdapter;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.topic.TopicDelRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicFollowRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicListByTypeRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicListByTypeResponse;
import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.CustomRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TopicListActivity extends CustomRecyclerViewActivity {

    /**
     * Read from the intent in initBeforeLayout. The title, the add button and the list request all
     * dereference it.
     */
    private SquareTypeVO topicType;
    private TopicAdapter adapter;

    public static Intent createIntent(Context context, SquareTypeVO topicType) {
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("PARAM", topicType);
        return intent;
    }

    @Override
    protected void initBeforeLayout() {
        super.initBeforeLayout();
        // onViewReady and createListRequest both read this field, so it has to be loaded before
        // they run.
        topicType = getIntent().getParcelableExtra("PARAM");
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        setEmptyBackground(R.color.bg_2);
        setToolbarTitle(topicType.getName());
        // Registration is what lets onEventMainThread receive posted DelayedEvents.
        EventBus.getDefault().register(this);
        // Only "1" shows the add button, which opens TopicAddActivity for this channel; any other
        // value hides it.
        if ("1".equals(topicType.getIs_allow_topic())) {
            ((TopicListBinding) binding).addTopic.setVisibility(View.VISIBLE);
            ((TopicListBinding) binding).addTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(TopicAddActivity.createIntentWithType(TopicListActivity.this, topicType));
                }
            });
        } else {
            ((TopicListBinding) binding).addTopic.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.per_topic_list_by_type;
    }

    @Override
    public Request createListRequest() {
        // Both the channel id and its model id go into the list request.
        return new TopicListByTypeRequest(topicType.getId(), topicType.getModel_id());
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return TopicListByTypeResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        adapter = new TopicAdapter(this);
        adapter.setTopicListener(new TopicAdapter.TopicAdapterListener() {
            @Override
            public void onDelete(TopicVO topic) {
                // The topic id goes along as the dialog item with request code 0 and comes back in
                // onConfirm.
                showConfirmDialog(getString(R.string.del_topic_confirm), 0, topic.getId());
            }

            @Override
            public void onFollowToggle(TopicVO bean) {
                TopicFollowRequest request = new TopicFollowRequest();
                request.setTid(bean.getId());
                // Requests the opposite of the current state: is_follow "1" sends "0", and any
                // other value, null included, sends "1".
                request.setIs_follow("1".equals(bean.getIs_follow()) ? "0" : "1");
                request(request, Response.class);
                showLoadingDialog();
            }
        });
        return adapter;
    }

    @Override
    public List parseItems(Response response) {
        TopicListByTypeResponse listResponse = (TopicListByTypeResponse) response;
        return listResponse.getTopicList();
    }

    @Override
    public void onConfirm(int requestCode, Object item) {
        super.onConfirm(requestCode, item);
        TopicDelRequest request = new TopicDelRequest();
        // The item is the topic id given to showConfirmDialog; the request code is not checked, so
        // every confirmation here sends a delete.
        request.setTid(item.toString());
        request(request, Response.class);
        showLoadingDialog();
    }

    @Override
    public SwipeRefreshRecyclerView findRecyclerView(ViewDataBinding binding) {
        return getRecyclerView((TopicListBinding) binding);
    }

    public SwipeRefreshRecyclerView getRecyclerView(TopicListBinding binding) {
        return binding.listView;
    }

    @Override
    public LoadingMaskView getMaskView(ViewDataBinding binding) {
        return getLoadingView((TopicListBinding) binding);
    }

    public LoadingMaskView getLoadingView(TopicListBinding binding) {
        return binding.loadingMaskView;
    }

    /**
     * EventBus calls this on the main thread for each DelayedEvent; only value 5 triggers a reload
     * from the top.
     */
    public void onEventMainThread(DelayedEvent event) {
        if (event.getValue() == 5) {
            scrollToTopAndRefresh();
        }
    }

    @Override
    protected void onResponse(Request originRequest, Response response) {
        super.onResponse(originRequest, response);
        // The loading dialog is hidden for every response before the branches run, list pages
        // included.
        hiddenLoadingDialog();
        if (originRequest instanceof TopicDelRequest) {
            ToastUtils.showToast(response.getErrorMessage());
            // Removes the row by the tid of the sent request, so no refetch is needed.
            adapter.removeTopic(((TopicDelRequest) originRequest).getTid());
        } else if (originRequest instanceof TopicFollowRequest) {
            hiddenLoadingDialog();
            TopicFollowRequest request = (TopicFollowRequest) originRequest;
            // The row takes the is_follow value that was requested, not one read from the
            // response.
            adapter.updateFollow(request.getTid(), request.getIs_follow());
        }
    }
}

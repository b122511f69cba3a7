/*
 * Lists the user's activities. BaseRecyclerViewActivity loads them through MyActivityListRequest
 * and shows them in an ActivityListAdapter. The screen registers on the default EventBus in
 * onCreate; on an ActivityRefreshEvent it hands the event to the adapter to update that activity's
 * join count.
 */
package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.function.find.adapter.ActivityListAdapter;
import cn.telvobex.feparks.model.holder.ActivityRefreshEvent;
import cn.telvobex.feparks.model.protocol.MyActivityListRequest;
import cn.telvobex.feparks.model.protocol.MyActivityListResponse;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 我的活动: the activities the user has enrolled in. A row opens the activity's detail.
 */
public class MyActListActivity extends BaseRecyclerViewActivity {

    /**
     * Kept so the event handler can reach the adapter that createAdapter returned to the base
     * class.
     */
    private ActivityListAdapter adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyActListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("我的活动");
        EventBus.getDefault().register(this);
    }

    @Override
    public Request createListRequest() {
        return new MyActivityListRequest();
    }

    @Override
    public List parseItems(Response response) {
        return ((MyActivityListResponse) response).getActivityList();
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return MyActivityListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        adapter = new ActivityListAdapter(this, null);
        return adapter;
    }

    /**
     * EventBus delivers to onEventMainThread methods on the main thread, so the adapter is changed
     * on the UI thread.
     */
    public void onEventMainThread(ActivityRefreshEvent event) {
        adapter.updateJoinCount(event);
    }
}

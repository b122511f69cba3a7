/*
 * Shows a paged list of park activities for the user's park, either the latest or the history
 * depending on the flag passed to newIntent. The base recycler activity builds each request
 * through createListRequest, parses it with parseItems and getResponseClass, and shows rows
 * through the adapter from createAdapter. The same flag goes to both the request and the adapter.
 * EventBus registration in onCreate lets ActivityRefreshEvent posts reach the adapter.
 */
package cn.telvobex.feparks.function.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.function.find.adapter.ActivityListAdapter;
import cn.telvobex.feparks.model.holder.ActivityRefreshEvent;
import cn.telvobex.feparks.model.protocol.ActivityListRequest;
import cn.telvobex.feparks.model.protocol.ActivityListResponse;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 园区活动列表. The history flag ("0" latest, "1" history) comes from newIntent; a row opens the
 * activity's detail, and a join there updates the row's join count.
 */
public class ActListActivity extends BaseRecyclerViewActivity {

    public static String HISTORY_KEY = "HISTORY";

    private ActivityListAdapter adapter;

    public static Intent newIntent(Context context, String history) {
        Intent intent = new Intent(context, ActListActivity.class);
        intent.putExtra(HISTORY_KEY, history);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("园区活动");
        // EventBus finds onEventMainThread by its name, so renaming that method stops join counts
        // from updating.
        EventBus.getDefault().register(this);
    }

    @Override
    public Request createListRequest() {
        ActivityListRequest request = new ActivityListRequest();
        request.setHistory(getIntent().getStringExtra(HISTORY_KEY));
        // The park code comes from the logged-in user, which limits the list to that park.
        request.setParkscode(UserManager.getInstance().getParkscode());
        return request;
    }

    @Override
    public List parseItems(Response response) {
        return ((ActivityListResponse) response).getActivityList();
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return ActivityListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        adapter = new ActivityListAdapter(this, getIntent().getStringExtra(HISTORY_KEY));
        return adapter;
    }

    /**
     * Runs on the main thread; the event carries the activity id and the number of joiners just
     * enrolled.
     */
    public void onEventMainThread(ActivityRefreshEvent event) {
        adapter.updateJoinCount(event);
    }
}

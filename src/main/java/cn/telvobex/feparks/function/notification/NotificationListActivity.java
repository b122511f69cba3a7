/*
 * Lists notification groups using the same base-class hooks as the detail list: request, response
 * class, item extraction and adapter. It also forces a scroll-to-top refresh every time the screen
 * comes back to the foreground.
 */
package cn.telvobex.feparks.function.notification;

import android.os.Bundle;

import cn.telvobex.feparks.function.notification.adapter.NotificationListAdapter;
import cn.telvobex.feparks.model.protocol.NotificationListRequest;
import cn.telvobex.feparks.model.protocol.NotificationListResponse;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class NotificationListActivity extends BaseRecyclerViewActivity {
    private NotificationListAdapter adapter;

    @Override
    public List parseItems(Response response) {
        // Safe to cast only while getResponseClass returns NotificationListResponse.
        return ((NotificationListResponse) response).getNotificationList();
    }

    @Override
    public Request createListRequest() {
        return new NotificationListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return NotificationListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        adapter = new NotificationListAdapter(this);
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("消息中心");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so coming back from the
        // detail list reruns the refresh.
        scrollToTopAndRefresh();
    }
}

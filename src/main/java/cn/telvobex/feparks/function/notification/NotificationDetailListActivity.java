/*
 * Fills in the pieces its base list activity asks for: the request to send, the response class to
 * parse into, how to pull the message list out of a parsed response, and the adapter that shows
 * the rows. It also sets the empty-state background and the toolbar title.
 */
package cn.telvobex.feparks.function.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.notification.adapter.NotificationDetailAdapter;
import cn.telvobex.feparks.model.protocol.NotificationDetailListRequest;
import cn.telvobex.feparks.model.protocol.NotificationDetailListResponse;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class NotificationDetailListActivity extends BaseRecyclerViewActivity {
    private NotificationDetailAdapter detailAdapter;
    private static String MSG_TYPE_KEY = "msgType";

    public static Intent newIntent(Context context) {
        return new Intent(context, NotificationDetailListActivity.class);
    }

    @Override
    public List parseItems(Response response) {
        // The cast only holds because getResponseClass names NotificationDetailListResponse; the
        // two methods must be changed together.
        return ((NotificationDetailListResponse) response).getMessageList();
    }

    @Override
    public Request createListRequest() {
        return new NotificationDetailListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return NotificationDetailListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // The adapter is kept in a field as well as being returned, so the activity can still
        // reach it.
        detailAdapter = new NotificationDetailAdapter(this);
        return detailAdapter;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Runs after the base setup in super so the empty-state background is not overwritten.
        setEmptyBackground(R.color.bg_1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate, which must run first for the activity to be set
        // up.
        setToolbarTitle("消息中心");
    }
}

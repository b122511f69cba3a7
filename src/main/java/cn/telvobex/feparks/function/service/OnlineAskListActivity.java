/*
 * Lists the user's online inquiries and opens the publish screen from a menu item. The activity
 * registers with the default EventBus in onCreate. When OnlineAskPublishActivity posts a
 * DelayedEvent with value 0 after a successful submit, the list scrolls to the top and reloads.
 * parseItems returns the response's inquiry list as the rows.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.OnlineAskAdapter;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.service.OnlineAskListRequest;
import cn.telvobex.feparks.model.protocol.service.OnlineAskListResponse;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class OnlineAskListActivity extends BaseRecyclerViewActivity
{
    public static Intent newIntent(Context context)
    {
        return new Intent(context, OnlineAskListActivity.class);
    }

    @Override
    public List parseItems(Response response)
    {
        OnlineAskListResponse itemsListResponse = (OnlineAskListResponse) response;
        return itemsListResponse.getAskList();
    }

    @Override
    public Request createListRequest()
    {
        return new OnlineAskListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClass()
    {
        return OnlineAskListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter()
    {
        return new OnlineAskAdapter(this);
    }

    @Override
    protected void initBeforeLayout()
    {
        super.initBeforeLayout();
    }

    @Override
    protected void onViewReady()
    {
        super.onViewReady();
        setEmptyBackground(R.color.service_bg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setToolbarTitle("在线咨询");
        // Registration lets EventBus find onEventMainThread by its name and call it on the main
        // thread for each posted DelayedEvent.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_online_ask_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only value 0 triggers a reload, and any other value is ignored; scrolling to the top first
     * brings the newest entries into view.
     */
    public void onEventMainThread(DelayedEvent event)
    {
        if (event.getValue() == 0)
        {
            scrollToTopAndRefresh();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.add)
        {
            // Returning from the publish screen does not reload the list by itself; the reload
            // comes from the event that the publish screen posts.
            startActivity(OnlineAskPublishActivity.createIntent(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

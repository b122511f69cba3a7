/*
 * Fills the progress list screen through the BaseRecyclerViewActivity hooks: createListRequest
 * builds the request, getResponseClass names the reply type, parseItems pulls out the list, and
 * createAdapter supplies a FormListAdapter. It registers with EventBus in onViewReady. A
 * DelayedEvent with value 101 scrolls the list to the top and reloads it.
 */
package cn.telvobex.feparks.function.progress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.FormListAdapter;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.ProgressListRequest;
import cn.telvobex.feparks.model.protocol.ProgressListResponse;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 看进度列表界面
 */
public class ProgressListActivity extends BaseRecyclerViewActivity {

    /**
     * The intent carries no extras, and the list request takes no parameters.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ProgressListActivity.class);
    }


    @Override
    public List parseItems(Response response) {
        return ((ProgressListResponse) response).getProgressList();
    }

    @Override
    public Request createListRequest() {
        return new ProgressListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return ProgressListResponse.class;
    }

    /**
     * Keeps a reference to the adapter that createAdapter hands to the base class.
     */
    FormListAdapter formAdapter ;
    @Override
    public LoadMoreAdapter createAdapter() {
        formAdapter = new FormListAdapter(this);
        return formAdapter;
    }

    /**
     * EventBus delivers this on the main thread by method-name convention. Events with any value
     * other than 101 are ignored.
     */
    public void onEventMainThread(DelayedEvent event) {
        if (event.getValue() == 101){
            scrollToTopAndRefresh();
        }
    }
    /**
     * Registration happens once the list view is ready, after the base class setup.
     */
    @Override
    protected void onViewReady() {
        super.onViewReady();
        setEmptyBackground(R.color.activity_background);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("看进度");
    }
}

/*
 * Lists the stops of one bus line through the shared recycler-list activity. The line comes from
 * the launching intent, its id goes into the list request, and the stop list is taken from the
 * typed response and shown by a BusSiteListAdapter. Loading more is switched off, so the whole
 * timetable comes in a single request.
 */
package cn.telvobex.feparks.function.bus;

import android.os.Bundle;

import cn.telvobex.feparks.function.bus.adapter.BusSiteListAdapter;
import cn.telvobex.feparks.model.protocol.bus.BCLineListRequest;
import cn.telvobex.feparks.model.protocol.bus.BCLineListResponse;
import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class BusLineTimetableActivity extends BaseRecyclerViewActivity {

    private BusLineVO busLine;

    @Override
    protected void initBeforeLayout() {
        super.initBeforeLayout();
        // busLine must be set before createListRequest runs, because that method dereferences it.
        busLine = getIntent().getParcelableExtra("PARAM");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("");
        setHasMore(false);
    }

    @Override
    public List parseItems(Response response) {
        // The cast holds because getResponseClass names BCLineListResponse as the response type.
        return ((BCLineListResponse) response).getBcDetail().getSiteList();
    }

    @Override
    public Request createListRequest() {
        BCLineListRequest request = new BCLineListRequest();
        request.setBc_id(busLine.getId());
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return BCLineListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        return new BusSiteListAdapter(this);
    }

}

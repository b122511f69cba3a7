/*
 * Shows the recharge records through the shared recycler-list base: the base takes a fresh
 * FlowRechargeListRequest from createListRequest, parses replies as FlowRechargeListResponse, and
 * hands the items to FlowRechargeAdapter.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.function.pay.adapter.FlowRechargeAdapter;
import cn.telvobex.feparks.model.protocol.FlowRechargeListRequest;
import cn.telvobex.feparks.model.protocol.FlowRechargeListResponse;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class TrafficListActivity extends BaseRecyclerViewActivity {
    /**
     * Keeps the most recent request built by createListRequest.
     */
    private FlowRechargeListRequest request;

    public static Intent newIntent(Context context) {
        return new Intent(context, TrafficListActivity.class);
    }

    @Override
    public List parseItems(Response response) {
        // The cast holds because getResponseClass names FlowRechargeListResponse as the reply
        // type.
        return ((FlowRechargeListResponse) response).getFlowRechargeList();
    }

    @Override
    public Request createListRequest() {
        request = new FlowRechargeListRequest();
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return FlowRechargeListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        return new FlowRechargeAdapter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("充值记录");
    }
}

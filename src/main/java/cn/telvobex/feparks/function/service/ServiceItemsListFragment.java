/*
 * Lists the service items of one menu in a recycler. newInstance stores the menu id in the
 * arguments under "menuid", and onPreCreateView reads it back and turns paging off.
 * createListRequest builds each list request from that id, and responses are parsed into the flow
 * list and shown by OfficeHallServiceAdapter.
 */
package cn.telvobex.feparks.function.service;

import android.os.Bundle;

import cn.telvobex.feparks.function.service.adapter.OfficeHallServiceAdapter;
import cn.telvobex.feparks.model.protocol.OfficeHallServiceItemsListRequest;
import cn.telvobex.feparks.model.protocol.OfficeHallServiceItemsListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class ServiceItemsListFragment extends BaseRecyclerFragment {
    private String menuId;

    public static ServiceItemsListFragment newInstance(String menuid) {
        ServiceItemsListFragment fragment = new ServiceItemsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("menuid", menuid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List parseList(Response response) {
        return ((OfficeHallServiceItemsListResponse)response).getFlowList();
    }

    @Override
    public Request createListRequest() {
        // A new request is built on each call from menuId, so this relies on onPreCreateView
        // having run first.
        return new OfficeHallServiceItemsListRequest(menuId);
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return OfficeHallServiceItemsListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        return new OfficeHallServiceAdapter(getActivity());
    }

    @Override
    protected void onPreCreateView() {
        super.onPreCreateView();
        // getArguments is non-null only for instances made through newInstance.
        menuId = getArguments().getString("menuid");
        setPagingEnabled(false);
    }
}

/*
 * Lists the service flow items for one menu id. The id is read from EXTRA_MENU_ID in
 * initBeforeLayout, passed to the request built by createListRequest, and parseItems returns the
 * response's flow list as the rows.
 */
package cn.telvobex.feparks.function.service;

import android.os.Bundle;

import cn.telvobex.feparks.function.service.adapter.OfficeHallServiceAdapter;
import cn.telvobex.feparks.model.protocol.OfficeHallServiceItemsListRequest;
import cn.telvobex.feparks.model.protocol.OfficeHallServiceItemsListResponse;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class OfficeHallServiceItemsListActivity extends BaseRecyclerViewActivity
{
    public static String EXTRA_MENU_ID = "menuid";
    private String menuId;

    @Override
    public List parseItems(Response response)
    {
        OfficeHallServiceItemsListResponse itemsListResponse = (OfficeHallServiceItemsListResponse) response;
        return itemsListResponse.getFlowList();
    }

    @Override
    public Request createListRequest()
    {
        return new OfficeHallServiceItemsListRequest(menuId);
    }

    @Override
    public Class<? extends Response> getResponseClass()
    {
        return OfficeHallServiceItemsListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter()
    {
        return new OfficeHallServiceAdapter(this);
    }

    @Override
    protected void initBeforeLayout()
    {
        super.initBeforeLayout();
        // createListRequest reads menuId, so it must be set before the first request is built; a
        // missing extra leaves it null, and null is then passed to the request.
        menuId = getIntent().getStringExtra(EXTRA_MENU_ID);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setToolbarTitle("服务进度");
    }
}

/*
 * Lists apartments in a paged recycler view. The base activity builds an ApartmentListRequest,
 * parses its response into HotelVO items for HotelAdapter, and a tap opens HotelDetailActivity for
 * that item.
 */
package cn.telvobex.feparks.function.resource;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.function.resource.adapter.HotelAdapter;
import cn.telvobex.feparks.model.protocol.resource.ApartmentListRequest;
import cn.telvobex.feparks.model.protocol.resource.ApartmentListResponse;
import cn.telvobex.feparks.model.vo.HotelVO;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/**
 * @description 公寓列表页
 */
public class HotelListActivity extends BaseRecyclerViewActivity
        implements HotelAdapter.HotelItemListener {

    private HotelAdapter adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, HotelListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("公寓");
    }

    @Override
    public Request createListRequest() {
        return new ApartmentListRequest();
    }

    @Override
    public List parseItems(Response response) {
        // The items returned here are what the adapter shows.
        return ((ApartmentListResponse) response).getApartmentList();
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return ApartmentListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // Stored and wired to this activity so item taps reach onItemClick.
        adapter = new HotelAdapter(this);
        adapter.setItemListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(HotelVO item) {
        // Passes the tapped HotelVO as the intent extra that the detail screen reads for its id.
        startActivity(HotelDetailActivity.newIntent(this, item));
    }
}

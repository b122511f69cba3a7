/*
 * Pages the show-order posts for one goods id. The id from newInstance is sent with each list
 * request, each page yields showOrderList, and OneYuanShowOrderAdapter renders the rows with no
 * click handling set here.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.os.Bundle;

import cn.telvobex.feparks.function.rushbuy.adapter.OneYuanShowOrderAdapter;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsShowOrderListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsShowOrderListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class OneYuanGoodsShowOrderFragment extends BaseRecyclerFragment {
    /**
     * Argument key for the goods id, written by newInstance and read by createListRequest.
     */
    public static String PARAM_KEY = "PARAM";

    public static OneYuanGoodsShowOrderFragment newInstance(String id) {
        OneYuanGoodsShowOrderFragment fragment = new OneYuanGoodsShowOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_KEY, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List parseList(Response response) {
        // Pulls showOrderList out of each page's response for the base class to display.
        OneYuanGoodsShowOrderListResponse listResponse = (OneYuanGoodsShowOrderListResponse) response;
        return listResponse.getShowOrderList();
    }

    @Override
    public Request createListRequest() {
        OneYuanGoodsShowOrderListRequest request = new OneYuanGoodsShowOrderListRequest();
        request.setId(getArguments().getString(PARAM_KEY));
        return request;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return OneYuanGoodsShowOrderListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // Kept in a field as well as returned to the base class.
        showOrderAdapter = new OneYuanShowOrderAdapter(getActivity());
        return showOrderAdapter;
    }

    private OneYuanShowOrderAdapter showOrderAdapter;
}

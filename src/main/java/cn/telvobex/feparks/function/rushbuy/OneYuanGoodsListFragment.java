/*
 * Pages the rush-buy goods list filtered by the type and status arguments. BaseRecyclerFragment
 * asks for the request, the response class, the adapter and the list extraction, and this class
 * supplies each one. A tapped item opens the detail activity for its id.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.os.Bundle;

import cn.telvobex.feparks.function.rushbuy.adapter.OneYuanGoodsProgressAdapter;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsListResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class OneYuanGoodsListFragment extends BaseRecyclerFragment implements OneYuanGoodsProgressAdapter.GoodsProgressClickListener {
    /**
     * Stores type and status under PARAM_TYPE and PARAM_STATUS; createListRequest reads both back
     * for every page request.
     */
    public static OneYuanGoodsListFragment newInstance(String status, String type) {
        OneYuanGoodsListFragment oneYuanGoodsListFragment = new OneYuanGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_TYPE", type);
        bundle.putString("PARAM_STATUS", status);
        oneYuanGoodsListFragment.setArguments(bundle);
        return oneYuanGoodsListFragment;
    }

    @Override
    public List parseList(Response response) {
        OneYuanGoodsListResponse listResponse = (OneYuanGoodsListResponse) response;
        return listResponse.getOygList();
    }

    @Override
    public void onItemClick(OneYuanGoodsVO vo) {
        startActivity(OneYuanGoodsDetailMainActivity.createIntent(getActivity(), vo.getId()));
    }

    @Override
    public Request createListRequest() {
        OneYuanGoodsListRequest request = new OneYuanGoodsListRequest();
        request.setType(getArguments().getString("PARAM_TYPE"));
        request.setStatus(getArguments().getString("PARAM_STATUS"));
        return request;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return OneYuanGoodsListResponse.class;
    }

    /**
     * Keeps the adapter and sets this fragment as its click listener, so taps reach onItemClick.
     */
    @Override
    public LoadMoreAdapter createAdapter() {
        listAdapter = new OneYuanGoodsProgressAdapter(getActivity());
        listAdapter.setListener(this);
        return listAdapter;
    }

    private OneYuanGoodsProgressAdapter listAdapter;
}
